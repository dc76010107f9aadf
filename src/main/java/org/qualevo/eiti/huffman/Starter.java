package org.qualevo.eiti.huffman;

import org.qualevo.eiti.huffman.gui.MainFrame;

/**
 * Huffman algorithm implementation
 * Main class to start GUI application
 */
public class Starter {

	/**
	 * Starts GUI application
	 *
	 * @param args
	 */
	public static void main(String[] args){
		// Builds and shows the frame directly on the main thread.
		new MainFrame().setVisible(true);
	}

}
