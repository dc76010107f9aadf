/*
 * Sets up the Swing window where the user enters words with probabilities, sees them in a list and
 * runs the Huffman computation. The shared CodeWordsListManager is the list's model. Add word
 * creates a Leaf and appends it, and Remove word deletes the selected one. Calculate runs
 * HuffmanAlgorithm over a snapshot of the current leaves, which writes the codes into those same
 * Leaf objects before the list is re-sorted and redrawn.
 */
package org.qualevo.eiti.huffman.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import org.qualevo.eiti.huffman.algorithm.HuffmanAlgorithm;
import org.qualevo.eiti.huffman.data.IHuffmanLeaf;
import org.qualevo.eiti.huffman.data.Leaf;

/**
 * Main frame implementation
 */
public class MainFrame extends JFrame{
	JList  itemsList;
	JButton addItemButton;
	JButton calculateButton;
	JButton removeItemButton;
	JButton quitButton;
	JButton authorButton;
		
	JTextField nameTextField;
	JTextField probabilityTextField;
	
	/**
	 * Created in the constructor before buildContentPane, because the list and the button
	 * listeners read it.
	 */
	CodeWordsListManager codeWordsListManager;
	
	public MainFrame(){
		setTitle("Huffman algorithm");
		
		codeWordsListManager = new CodeWordsListManager();
		buildContentPane();
		
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// pack sizes the frame from the preferred sizes of the content built just above, so it
		// must follow buildContentPane.
		pack();

	}
	
	/**
	 * Main frame GUI
	 */
	private void buildContentPane(){
		
		// Inside the anonymous listeners, this names the listener, so the frame is captured here
		// to parent the dialogs.
		final JFrame frame = this;
		JPanel tmpPanel = null;
		
		JPanel panel = new JPanel(new BorderLayout());
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		
		// TOP panel
		topPanel.setLayout(new FlowLayout());
		
		// name, label
		tmpPanel = new JPanel(new FlowLayout());
		JLabel nameWordLbl = new JLabel("Code word: ");
		tmpPanel.add(nameWordLbl);
		topPanel.add(tmpPanel);
		
		// name, text field
		tmpPanel = new JPanel(new FlowLayout());
		nameTextField = new JTextField(5);
		nameTextField.setSize(60,20);
		tmpPanel.add(nameTextField);
		topPanel.add(tmpPanel);
		
		// probability, label
		tmpPanel = new JPanel(new FlowLayout());
		JLabel probabilityLbl = new JLabel("Probability: ");
		tmpPanel.add(probabilityLbl);
		topPanel.add(tmpPanel);
		
		// probability, text field
		tmpPanel = new JPanel(new FlowLayout());
		probabilityTextField = new JTextField(5);
		probabilityTextField.setSize(60,20);
		tmpPanel.add(probabilityTextField);
		topPanel.add(tmpPanel);
		
		// Add item button
		tmpPanel = new JPanel(new FlowLayout());
		addItemButton = new JButton("Add word");
		addItemButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Accepts a decimal comma, so 0,3 and 0.3 both parse to 0.3. On a parse error a
				// dialog is shown and nothing is added.
				String prob = probabilityTextField.getText().replace(",", ".");
				double val = 0;
				try{
					val = Double.parseDouble(prob);
				}
				catch (NumberFormatException ex){
					JOptionPane.showMessageDialog(frame, "Could not parse probability. Use a floating point variable, like 0.3", "Incorrect probability value", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				String name = nameTextField.getText();
				
				// With a blank name, the leaf names itself from its creation order, such as a4.
				if (name == null || name.trim().length() == 0){
					codeWordsListManager.addWord(new Leaf(val));
				}
				else{
					codeWordsListManager.addWord(new Leaf(name, val));
				}
				

			}
			
		});
		tmpPanel.add(addItemButton);
		topPanel.add(tmpPanel);
		
		panel.add(topPanel, BorderLayout.NORTH);

		// Code words list
		itemsList = new JList();
		itemsList.setModel(codeWordsListManager);
		itemsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		itemsList.setPreferredSize(new Dimension(300,400));
		panel.add(itemsList, BorderLayout.CENTER);
		
		// BOTTOM PANEL
		
		// calculate button
		tmpPanel = new JPanel(new FlowLayout());
		calculateButton = new JButton("Calculate");
		calculateButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				HuffmanAlgorithm ha = new HuffmanAlgorithm();
				// getLeaves copies the leaf references into a new array, so perform works on the
				// listed Leaf objects and their codes appear in the list after update.
				ha.setOriginNodes(codeWordsListManager.getLeaves());
				ha.perform(false);
				// Re-sorting fires a contents change, so the list redraws each leaf's toString,
				// which now includes its code.
				codeWordsListManager.update();
			}
			
		});
		tmpPanel.add(calculateButton);
		bottomPanel.add(tmpPanel);
		
		// remove button
		tmpPanel = new JPanel(new FlowLayout());
		removeItemButton = new JButton("Remove word");
		removeItemButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				int selectedIndex = itemsList.getSelectedIndex();
				// After removal the entry before the removed one is selected. Removing the first
				// entry selects the new first entry if one remains.
				if (selectedIndex >= 0){
					IHuffmanLeaf toRemove = codeWordsListManager.getElementAt(selectedIndex);
					codeWordsListManager.removeWord(toRemove);
					// choose previous list entry to improve user experience
					if (selectedIndex - 1 >= 0)
						itemsList.setSelectedIndex(selectedIndex - 1);
					else if (selectedIndex == 0 && codeWordsListManager.getSize() > 0)
						itemsList.setSelectedIndex(0);
				}
			}
			
		});
		tmpPanel.add(removeItemButton);
		bottomPanel.add(tmpPanel);
		
		// author button
		tmpPanel = new JPanel(new FlowLayout());
		authorButton = new JButton("Author");
		authorButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				JOptionPane.showMessageDialog(frame, "Huffman Algorithm implementation\n\nAuthor: Jan Kowalczyk\n" +
						"http://www.huffman-author.example", "Author info", JOptionPane.INFORMATION_MESSAGE );
			}
			
		});		
		tmpPanel.add(authorButton);
		bottomPanel.add(tmpPanel);
		
		// quit button
		tmpPanel = new JPanel(new FlowLayout());
		quitButton = new JButton("Quit");
		quitButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM at once, as closing the window does.
				System.exit(0);
			}
			
		});
		tmpPanel.add(quitButton);
		bottomPanel.add(tmpPanel);

		panel.add(bottomPanel, BorderLayout.SOUTH);

		
		add(panel);
	}
	

}
