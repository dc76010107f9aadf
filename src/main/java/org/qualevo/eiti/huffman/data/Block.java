package org.qualevo.eiti.huffman.data;

/**
 * Interior tree node.
 * (not leaf)
 */
public class Block implements IHuffmanBlock {
	IHuffmanBlock child1;
	IHuffmanBlock child2;
	IHuffmanBlock parent;
	/**
	 * Stays -1 until appendValue is first called on this block.
	 */
	int value = -1;
	
	/**
	 * Both nodes must be non-null, since setParent is called on each.
	 */
	public Block(IHuffmanBlock node1, IHuffmanBlock node2){
		this.child1 = node1;
		this.child2 = node2;
		
		node1.setParent(this);
		node2.setParent(this);
	}
	
	@Override
	/**
	 * 
	 * Returns maximum tree depth, based on children depths
	 */	
	public int getDepth() {
		// Leaves have depth 0, so a block over two leaves has depth 1.
		return Math.max(child1.getDepth(), child2.getDepth()) + 1;
	}

	/**
	 * Calculates this node probability
	 * based on its children probabilities
	 */
	@Override
	public double getProbability() {
		return child1.getProbability() + child2.getProbability();
	}
	
	/**
	 * Appends one bit to the end of each child's code word
	 */
	public void appendValues(){

		// The comparison is strict, so on equal probabilities child1 gets 0. From perform, child1
		// is never the more probable one.
		if (child1.getProbability() > child2.getProbability()){
			child1.appendValue(1);
			child2.appendValue(0);
		}
		else{
			child1.appendValue(0);
			child2.appendValue(1);
		}
	}
	
	/**
	 * Appends one bit to the end of each child's code word
	 */
	@Override
	public void appendValue(int val) {
		// propagate value down to children
		if (child1 != null)	child1.appendValue(val);
		if (child2 != null)	child2.appendValue(val);
		// Overwritten on each call, so it ends holding the bit from the last, highest merge.
		this.value = val;
	}
	
	/**
	 * returns min value of both children order, as a base for comparison 
	 */
	public int getOrder() {
		// The smallest leaf order found below this block.
		return Math.min(child1.getOrder(), child2.getOrder());
	}

	/**
	 * returns this node value (0 or 1)
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Get all node's children's codes
	 */
	public IHuffmanLeaf[] getAllCodes() {
		// Leaves under child1 come first.
		return getCodesFromTwoNodes(child1, child2);
	}
	

	/**
	 * returns this node's children
	 */
	public NodePair getChildren(){
		return new NodePair(child1, child2);
	}
	
	/**
	 * Returns this node's parent
	 */
	public IHuffmanBlock getParent(){
		return parent;
	}
	
	final public IHuffmanBlock getChild1() {
		return child1;
	}

	final public void setChild1(IHuffmanBlock node1) {
		this.child1 = node1;
	}

	final public IHuffmanBlock getChild2() {
		return child2;
	}

	final public void setChild2(IHuffmanBlock node2) {
		this.child2 = node2;
	}

	@Override
	final public void setParent(IHuffmanBlock parent) {
		this.parent = parent;
	}

	public String toString(){
		return "Node prob: "+ Double.toString(getProbability()) + ", depth " + getDepth();
	}

	/**
	 * Retrieves code words from two nodes and joins them into one array
	 *
	 * @param node1
	 * @param node2
	 */
	public static final IHuffmanLeaf[] getCodesFromTwoNodes(IHuffmanBlock node1, IHuffmanBlock node2){
		IHuffmanLeaf[] leaves1 = node1.getAllCodes();
		IHuffmanLeaf[] leaves2 = node2.getAllCodes();

		// E.g. 2 and 3 leaves give a 5-element array, node1's leaves first.
		IHuffmanLeaf[] all = new IHuffmanLeaf[leaves1.length + leaves2.length];
		System.arraycopy(leaves1, 0, all, 0, leaves1.length);
		System.arraycopy(leaves2, 0, all, leaves1.length, leaves2.length);
		return all;
	}


}
