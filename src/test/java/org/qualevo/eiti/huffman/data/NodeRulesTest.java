/*
 * Tests the comparator and the bit assignment on hand-built nodes, with no run of the full
 * algorithm. Leaves and a two-leaf block are compared directly. Two-leaf blocks are also built and
 * appendValues is run on each, and finalizeValue is then called on every leaf before its code is
 * read.
 */
package org.qualevo.eiti.huffman.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The ordering and bit rules that the Huffman algorithm rests on
 */
public class NodeRulesTest {

	@Test
	public void comparatorOrdersByProbabilityThenShallowerFirst(){
		HuffmanBlockComparator cmp = new HuffmanBlockComparator();
		Leaf leaf = new Leaf(0.2);
		Block block = new Block(new Leaf(0.1), new Leaf(0.1));
		// Both sides are at 0.2, since 0.1 + 0.1 is exact in double, so the order has to come from
		// the depth tie-break that puts the leaf first.
		assertTrue(cmp.compare(leaf, block) < 0);
		assertTrue(cmp.compare(block, leaf) > 0);
		assertTrue(cmp.compare(new Leaf(0.3), leaf) > 0);
	}

	@Test
	public void lessProbableChildGetsZeroAndChild1OnTie(){
		Leaf more = new Leaf(0.6), less = new Leaf(0.4);
		new Block(more, less).appendValues();
		Leaf tie1 = new Leaf(0.5), tie2 = new Leaf(0.5);
		new Block(tie1, tie2).appendValues();
		for (Leaf l: new Leaf[]{more, less, tie1, tie2}) l.finalizeValue();
		assertEquals("1", more.getWordRepresentation());
		assertEquals("0", less.getWordRepresentation());
		assertEquals("0", tie1.getWordRepresentation());
		assertEquals("1", tie2.getWordRepresentation());
	}

}
