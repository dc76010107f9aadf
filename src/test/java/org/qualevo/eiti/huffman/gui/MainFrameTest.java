/*
 * Drives MainFrame through its own text fields and buttons and checks the list model the frame
 * exposes for adding, calculating, removing and the author dialog. A Swing Timer started before
 * each test polls every 50 ms for showing JDialogs, records the option pane's message and disposes
 * the dialog, so clicks that open modal dialogs return. After each test the timer is stopped and
 * the frame disposed.
 */
package org.qualevo.eiti.huffman.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.qualevo.eiti.huffman.data.IHuffmanLeaf;

/**
 * Drives the frame's own buttons, as a user does
 */
public class MainFrameTest {
	MainFrame frame = new MainFrame();
	/**
	 * The model is taken once from the frame, so every assertion reads the same list that the
	 * buttons change.
	 */
	CodeWordsListManager model = frame.codeWordsListManager;

	String dialogMessage;
	/**
	 * Closes each dialog the frame opens and keeps its message, so no test waits on a modal dialog
	 */
	Timer dialogCloser = new Timer(50, new ActionListener(){
		@Override
		public void actionPerformed(ActionEvent e) {
			for (Window w: Window.getWindows()){
				if (w instanceof JDialog && w.isShowing()){
					// The dialog's first content component is cast to JOptionPane to read its
					// message, which is kept as text for the assertions.
					dialogMessage = String.valueOf(((JOptionPane)((JDialog)w).getContentPane().getComponent(0)).getMessage());
					w.dispose();
				}
			}
		}
	});

	@Before
	public void startDialogCloser(){
		dialogCloser.start();
	}

	@After
	public void disposeFrame(){
		dialogCloser.stop();
		frame.dispose();
	}

	void add(String name, String probability){
		frame.nameTextField.setText(name);
		frame.probabilityTextField.setText(probability);
		frame.addItemButton.doClick();
	}

	@Test
	public void addWord(){
		// The comma in "0,3" has to parse as 0.3, and the blank name in the next call has to get a
		// generated "a" plus order name.
		add("x", "0,3");
		add(" ", "0.2");
		assertEquals(2, model.getSize());
		assertEquals("x", model.getElementAt(0).getWord());
		assertEquals(0.3, model.getElementAt(0).getProbability(), 0);
		IHuffmanLeaf unnamed = model.getElementAt(1);
		assertEquals("a" + unnamed.getOrder(), unnamed.getWord());

		// No dialog has opened yet, so the message checked next can only come from the unparsable
		// "three".
		assertEquals(null, dialogMessage);
		add("y", "three");
		assertTrue(dialogMessage, dialogMessage.startsWith("Could not parse probability"));
		assertEquals(2, model.getSize());
	}

	@Test
	public void calculateGivesOptimalPrefixFreeCodesSortedByProbability(){
		add("a", "0.4");
		add("b", "0.1");
		add("c", "0.3");
		add("d", "0.2");
		frame.calculateButton.doClick();
		double averageLength = 0;
		for (int i = 0; i < model.getSize(); i++){
			IHuffmanLeaf leaf = model.getElementAt(i);
			String code = leaf.getWordRepresentation();
			assertFalse(code.isEmpty());
			// Rows must be in ascending probability after calculate, and the inner loop checks
			// that no other code starts with this one.
			if (i > 0) assertTrue(model.getElementAt(i - 1).getProbability() <= leaf.getProbability());
			for (int j = 0; j < model.getSize(); j++){
				if (i != j) assertFalse(model.getElementAt(j).getWordRepresentation().startsWith(code));
			}
			averageLength += leaf.getProbability() * code.length();
		}
		// Huffman merges 0.1+0.2, 0.3+0.3, 0.4+0.6: the merged sums add up to 1.9
		assertEquals(1.9, averageLength, 1e-9);
	}

	@Test
	public void removeMovesSelectionToPreviousRow(){
		add("a", "0.1");
		add("b", "0.2");
		add("c", "0.3");
		frame.itemsList.clearSelection();
		// With no selection, removing leaves all three rows.
		frame.removeItemButton.doClick();
		assertEquals(3, model.getSize());

		frame.itemsList.setSelectedIndex(2);
		frame.removeItemButton.doClick();
		assertEquals(2, model.getSize());
		assertEquals("b", model.getElementAt(1).getWord());
		// Removing row 2 moves the selection to row 1, and removing row 0 below keeps it at 0
		// since there is no earlier row.
		assertEquals(1, frame.itemsList.getSelectedIndex());

		frame.itemsList.setSelectedIndex(0);
		frame.removeItemButton.doClick();
		assertEquals("b", model.getElementAt(0).getWord());
		assertEquals(0, frame.itemsList.getSelectedIndex());
	}

	@Test
	public void authorShowsAuthorText(){
		frame.authorButton.doClick();
		assertTrue(dialogMessage, dialogMessage.contains("Author: Jan Kowalczyk"));
	}

}
