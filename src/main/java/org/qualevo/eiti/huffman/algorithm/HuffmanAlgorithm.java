/*
 * Builds a Huffman code for a set of named probabilities. setOriginNodes supplies the leaves, and
 * perform merges the two least probable nodes into a Block until one root remains. Each merge adds
 * a 0 or 1 to every leaf below it, and at the end each leaf turns its collected bits into a code
 * word. printResults must run after perform, since it reads the finished code words.
 */
package org.qualevo.eiti.huffman.algorithm;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import org.qualevo.eiti.huffman.data.Block;
import org.qualevo.eiti.huffman.data.HuffmanBlockComparator;
import org.qualevo.eiti.huffman.data.IHuffmanBlock;
import org.qualevo.eiti.huffman.data.IHuffmanLeaf;
import org.qualevo.eiti.huffman.data.Leaf;

/**
 *
 * Implements Huffman algorithm core
 */

public class HuffmanAlgorithm {
	/**
	 * Leaves the tree is built from. The array given to setOriginNodes is kept, not copied, so the
	 * sort in printResults reorders the caller's array.
	 */
	IHuffmanLeaf[] originNodes;
		
	/**
	 * Performs Huffman algorithm steps
	 * @param display - some information is printed out
	 */
	public void perform(boolean display){
		
		// contains nodes that are waiting to insert
		LinkedList<IHuffmanBlock> nodesList = new LinkedList<IHuffmanBlock>();
		nodesList.addAll(Arrays.asList(originNodes));
		HuffmanBlockComparator cmp = new HuffmanBlockComparator();
		
		int step = 0;
		// sort initial set
		Collections.sort(nodesList, cmp);
		if (display){
			System.out.println("\nStep " + ++step + ": ");
			for (IHuffmanBlock b: nodesList){
				System.out.println(b);
			}					
		}
		// After sorting, the two head entries are the least probable, with ties favouring the
		// shallower subtree. Each pass replaces them with their parent. For a 0.5, b 0.3, c 0.2: c
		// and b merge into a 0.5 block, then a and that block merge, giving a=0, b=11, c=10. With
		// a single leaf the loop never runs and its code is empty.
		while (nodesList.size() > 1){

			IHuffmanBlock block = new Block(nodesList.poll(), nodesList.poll());
			block.appendValues();
			nodesList.add(block);		
			
			Collections.sort(nodesList, cmp);
			if (display){			
				System.out.println("\nStep " + ++step + ": ");
				for (IHuffmanBlock b: nodesList){
					System.out.println(b);
				}					
			}
		}
		// Bits were appended from the deepest merge upward, so finalizing reverses them into
		// root-first order.
		for (IHuffmanLeaf b: originNodes){
			b.finalizeValue();
		}
	}
	
	/**
	 * Defines initial nodes
	 * @param nodes
	 */
	final public void setOriginNodes(IHuffmanLeaf[] nodes){
		originNodes = nodes;
	}

	/**
	 * Defines initial nodes by passing nodes' names and probabilities
	 * @param nodesNames
	 * @param probabilities
	 */
	final public void setOriginNodes(String[] nodesNames, double[] probabilities){
		if (nodesNames.length != probabilities.length) throw new IllegalArgumentException("Names and probabilities arrays must be the same size");
		this.originNodes = new IHuffmanLeaf[nodesNames.length];
		for (int i = 0; i < nodesNames.length; i++){
			originNodes[i] = new Leaf(nodesNames[i], probabilities[i]);
		}
	}
	
	/**
	 * the end of the algorithm, prints out results
	 *
	 */
	public void printResults(){
		
		System.out.println("\n\nRESULTS:");
		Arrays.sort(originNodes, new HuffmanBlockComparator());
		double expectedLength = 0;
		for (IHuffmanLeaf b: originNodes){
			// Sums probability times code length; for the example above 0.5*1 + 0.3*2 + 0.2*2 =
			// 1.5.
			expectedLength += b.getProbability() * b.getWordRepresentation().length();
			System.out.println(b.getWord() + ", prob: " + b.getProbability() + ": " + b.getWordRepresentation());			
		}
		System.out.println("Entropy: " + expectedLength);			
		System.out.println(": " + expectedLength);			
	}
	
	public static void main(String[] args){
		HuffmanAlgorithm alg = new HuffmanAlgorithm();
		alg.setOriginNodes(new String[]{"a0", "a1", "a2","a3","a4","a5","a6"}, 
				new double[]{0.1, 0.25, 0.15, 0.1, 0.05, 0.2, 0.15});
		alg.perform(true);
		alg.printResults();
	}
	
}
