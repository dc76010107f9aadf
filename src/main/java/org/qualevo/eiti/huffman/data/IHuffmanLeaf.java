package org.qualevo.eiti.huffman.data;

/**
 * Represents a record in Huffman tree with actual code word to be built
 */
public interface IHuffmanLeaf extends IHuffmanBlock {


	/**
	 * Returns real word representation, as a binary code word
	 * @return
	 */
	public String getWordRepresentation();
	
	/**
	 * Sets probability of this node to occur
	 * @param prob
	 */
	public void setProbability(double prob);

	/**
	 * Sets name of this node ('A' in ABC)
	 * @param word
	 */
	public void setWord(String word);
	
	/**
	 * returns name of this node
	 * @return
	 */
	public String getWord();
	
	/**
	 * Builds the final code word from the appended bits
	 */
	public void finalizeValue();

}
