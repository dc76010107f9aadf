/*
 * Exercises HuffmanAlgorithm from its console demo down to single calls. The demo's output is
 * captured and searched for its step count, the a0 to a6 result lines and the entropy.
 * setOriginNodes must reject name and probability arrays of different lengths. perform is run on
 * one leaf and is run twice on the same three leaves, and each leaf's code is read back through
 * getWordRepresentation.
 */
package org.qualevo.eiti.huffman.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.qualevo.eiti.huffman.data.IHuffmanLeaf;
import org.qualevo.eiti.huffman.data.Leaf;

public class HuffmanAlgorithmTest {

	@Test
	public void consoleDemoPrintsStepsAndResults(){
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The replacement stream autoflushes, and the finally block restores the real System.out
		// even if main throws, so later tests print normally.
		System.setOut(new PrintStream(buffer, true));
		try{
			HuffmanAlgorithm.main(new String[0]);
		}
		finally{
			System.setOut(out);
		}
		String printed = buffer.toString();
		// seven words: the sorted start and six merges
		assertTrue(printed, printed.contains("Step 7: ") && !printed.contains("Step 8"));
		// Only the text from RESULTS: onward is searched, so each a0 to a6 line must appear in the
		// results rather than in the step listing.
		String results = printed.substring(printed.indexOf("RESULTS:"));
		for (int i = 0; i < 7; i++){
			assertTrue(results, results.matches("(?s).*\na" + i + ", prob: [0-9.]+: [01]+\n.*"));
		}
		assertTrue(results, results.contains("Entropy: 2.7\n"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void namesAndProbabilitiesMustMatchInLength(){
		new HuffmanAlgorithm().setOriginNodes(new String[]{"a", "b"}, new double[]{1});
	}

	@Test
	public void singleLeafGetsEmptyCode(){
		HuffmanAlgorithm alg = new HuffmanAlgorithm();
		alg.setOriginNodes(new String[]{"only"}, new double[]{1});
		alg.perform(false);
		assertEquals("", alg.originNodes[0].getWordRepresentation());
	}

	@Test
	public void performTwiceGivesSameCodes(){
		IHuffmanLeaf[] leaves = {new Leaf(0.5), new Leaf(0.3), new Leaf(0.2)};
		HuffmanAlgorithm alg = new HuffmanAlgorithm();
		alg.setOriginNodes(leaves);
		alg.perform(false);
		String[] first = codes(leaves);
		alg.perform(false);
		assertArrayEquals(first, codes(leaves));
		// Traced: 0.2 and 0.3 merge first into a 0.5 block in which the less probable 0.2 takes 0
		// and 0.3 takes 1; at the final tie the leaf sorts before the block and takes 0, so the
		// block's leaves end up with 10 and 11.
		assertArrayEquals(new String[]{"0", "11", "10"}, first);
	}

	static String[] codes(IHuffmanLeaf[] leaves){
		String[] codes = new String[leaves.length];
		for (int i = 0; i < leaves.length; i++) codes[i] = leaves[i].getWordRepresentation();
		return codes;
	}

}
