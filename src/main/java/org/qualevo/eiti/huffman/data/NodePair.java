/*
 * Holds two tree nodes so Block.getChildren can return both children as one value.
 */
package org.qualevo.eiti.huffman.data;

/**
 * simple container for two tree elements
 */
public final class NodePair {
	IHuffmanBlock node1;
	IHuffmanBlock node2;
	
	public NodePair(IHuffmanBlock node1, IHuffmanBlock node2){
		this.node1 = node1;
		this.node2 = node2;
	}
	public final IHuffmanBlock getNode1(){
		return node1;
	}
	public final IHuffmanBlock getNode2(){
		return node2;
	}
}
