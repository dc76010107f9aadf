/*
 * Checks that Starter.main leaves a showing frame titled "Huffman algorithm", and disposes each
 * such frame so it does not outlive the test.
 */
package org.qualevo.eiti.huffman;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class StarterTest {

	@Test
	public void mainShowsTheMainFrame(){
		Starter.main(new String[0]);
		boolean shown = false;
		for (Frame f: Frame.getFrames()){
			if (f.isShowing() && "Huffman algorithm".equals(f.getTitle())){
				shown = true;
				// dispose, unlike closing, does not end the JVM
				f.dispose();
			}
		}
		assertTrue(shown);
	}

}
