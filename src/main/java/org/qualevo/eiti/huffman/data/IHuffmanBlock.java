package org.qualevo.eiti.huffman.data;

/**
 * Basic Huffman node interface
 */
public interface IHuffmanBlock {
	
	/**
	 * Maximum tree depth
	 * @return
	 */
	public int getDepth();
	
	/**
	 * Returns this(!) node probability
	 * @return
	 */
	public double getProbability();

	/**
	 * Returns this node's value (0 or 1)
	 */
	public int getValue();

	/**
	 * Recursively appends value to this node's children
	 * @param val 0 or 1
	 */
	public void appendValue(int val);

	/**
	 * Retrieves all code words in this node's subtree
	 * @return
	 */
	public IHuffmanLeaf[] getAllCodes();
	
	/**
	 * Appends one bit to both children, different bits
	 */
	public void appendValues();
	
	/**
	 * Get children pair
	 */
	public NodePair getChildren();
	
	/**
	 * Return node parent
	 * @return
	 */
	public IHuffmanBlock getParent();
	
	/**
	 * Sets node parent (other node)
	 * @param parent
	 */
	public void setParent(IHuffmanBlock parent);

	/**
	 * Aids finding a node in tree, acts as a key
	 * @return
	 */
	public int getOrder();

}
