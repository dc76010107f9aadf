package org.qualevo.eiti.huffman.data;

import java.util.Comparator;

/**
 * Comparator to compare nodes so they will form
 * ascending by probability list.
 * In case of equal probabilities shallower tree will be placed first
 */
public class HuffmanBlockComparator implements Comparator<IHuffmanBlock>{

	public int compare(IHuffmanBlock o1, IHuffmanBlock o2) {
		// Nulls sort before any node.
		if (o1 == null && o2 == null) return 0;
		else if (o1 == null) return -1;
		else if (o2 == null) return 1;
		
		int res = Double.compare(o1.getProbability(), o2.getProbability());
		
		// On equal probability the shallower node goes first, so leaves precede merged blocks;
		// full ties keep their order, as the sort is stable.
		if (res == 0){
			if (o1.getDepth() < o2.getDepth()) res = -1;
			else if (o1.getDepth() > o2.getDepth()) res = 1;
		}
		
		return res;
	}

}
