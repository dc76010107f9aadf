/*
 * Holds one symbol's name and probability, and collects the bits of its code word while the tree
 * is built. Bits arrive through appendValue from the lowest merge first. finalizeValue reverses
 * them into the final code and clears the buffer, so a later run starts empty.
 */
package org.qualevo.eiti.huffman.data;

/**
 * Leaf representation in tree
 */
public class Leaf implements IHuffmanLeaf {
	double probability;
	IHuffmanBlock parent;
	StringBuilder valueSb;
	String word;
	int firstVal = -1;
	
	/**
	 * Counter shared by all leaves. Each new leaf takes the next value as its order, and the
	 * unnamed constructor builds its name from it, such as a3.
	 */
	static int orderTotal = 0;
	int order = orderTotal++;
	
	public Leaf(double probability){
		this.probability = probability;
		this.word = "a"+order;
		valueSb = new StringBuilder();
	}
	public Leaf(String word, double probability){
		this.word = word;
		this.probability = probability;
		valueSb = new StringBuilder();
	}
	
	public void appendValue(int val) {
		valueSb.append(val);
		if (firstVal == -1){
			firstVal = val;
		}
	}
	
	public int getDepth() {
		return 0;
	}
	
	public double getProbability() {
		return probability;
	}
	public void setProbability(double probability) {
		this.probability = probability;
	}
	
	public IHuffmanLeaf[] getAllCodes() {return new IHuffmanLeaf[]{this};}

	
	/**
	 * Returns the first bit appended, which is the last bit of the finished code, or -1 before any
	 * append.
	 */
	public int getValue() {return firstVal;}

	
	public int getOrder() {return order;}

	boolean finished = false;
	String finalCode;
	
	public void finalizeValue() {
		finished = true;
		finalCode = valueSb.reverse().toString();
		valueSb = new StringBuilder();
	}
	
	public String getWordRepresentation() {
		return finalCode;
	}
	
	public NodePair getChildren() {return null;}
	
	public IHuffmanBlock getParent() {
		return parent;
	}
	final public void setParent(IHuffmanBlock parent) {
		this.parent = parent;
	}

	@Override
	final public String getWord() {
		return word;
	}

	@Override
	final public void setWord(String word) {
		this.word = word;
	}

	public String toString(){
		if (!finished) return word + " p=" + probability;
		else return word + " p=" + probability + " - " + getWordRepresentation();
	}
	
	public void appendValues() {
		throw new UnsupportedOperationException("Leaf can not append values to children");
	}


}
