/*
 * Serves as the model of the word list. It keeps the leaves in a list and notifies listeners when
 * entries are added, removed or reordered.
 */
package org.qualevo.eiti.huffman.gui;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractListModel;

import org.qualevo.eiti.huffman.data.HuffmanBlockComparator;
import org.qualevo.eiti.huffman.data.IHuffmanLeaf;

public class CodeWordsListManager extends AbstractListModel {
	
	List<IHuffmanLeaf> wordLeafList;
	
	public CodeWordsListManager(){
		wordLeafList = new LinkedList<IHuffmanLeaf>();
	}

	@Override
	public IHuffmanLeaf getElementAt(int index) {
		return (index >= 0 && index < wordLeafList.size()) ? wordLeafList.get(index) : null;
	}

	@Override
	public int getSize() {
		return wordLeafList.size();
	}
	
	Object modificationLock = new Object();
	
	/**
	 * addWord and removeWord both hold modificationLock. The position is found by indexOf, which
	 * for leaves compares by identity.
	 */
	public void addWord(IHuffmanLeaf leaf){
		synchronized(modificationLock){
			wordLeafList.add(leaf);
			int pos = wordLeafList.indexOf(leaf);
			fireIntervalAdded(leaf, pos, Math.min(pos+1, wordLeafList.size()-1));
		}
	}
	
	public void removeWord(IHuffmanLeaf leaf){
		synchronized(modificationLock){
			int pos = wordLeafList.indexOf(leaf);
			if (pos >= 0){
				wordLeafList.remove(leaf);
				fireIntervalRemoved(leaf, pos, pos);
			}
		}
	}
	
	public IHuffmanLeaf[] getLeaves(){
		return wordLeafList.toArray(new IHuffmanLeaf[0]);
	}

	/**
	 * Sorts by ascending probability. Equal leaves keep their order, because the sort is stable
	 * and every leaf has depth 0.
	 */
	public void update(){
		Collections.sort(wordLeafList, new HuffmanBlockComparator());
		fireContentsChanged(this, 0, wordLeafList.size());
	}

}
