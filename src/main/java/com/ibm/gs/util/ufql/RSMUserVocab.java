package com.ibm.gs.util.ufql;

/**
 * A vocabulary that translates the words a user writes (class names such as
 * <code>measurement</code>, attributes such as <code>path</code>, associations as
 * <code>measurement.well</code>) into the URIs of the reference semantic model.
 */
public interface RSMUserVocab {

	/** The model URI for the word, or null when the vocabulary lacks the word. */
	String translateAtt(String word);

	/** The model URI for the word, or defaultValue when the vocabulary lacks the word. */
	String translateAtt(String word, String defaultValue);
}
