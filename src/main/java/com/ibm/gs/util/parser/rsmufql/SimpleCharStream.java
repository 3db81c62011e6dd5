/*
 * Reads characters from a Reader into a buffer that grows or wraps around, and stores the line and
 * column of each character in parallel arrays at the same index. The token manager calls
 * BeginToken to start a token, readChar for each further character, and backup to push back
 * characters it read ahead. GetImage and the begin/end getters then read the span from tokenBegin
 * to bufpos. Backed-up characters are replayed from the buffer, so their positions are not counted
 * twice.
 */
package com.ibm.gs.util.parser.rsmufql;

/**
 * An implementation of interface CharStream, where the stream is assumed to
 * contain only ASCII characters (without unicode processing). It keeps the line
 * and column of every character read, and lets the token manager back up.
 */
public class SimpleCharStream {

	/**
	 * bufsize is the length of all three arrays, and available is the index up to which FillBuff
	 * may read. tokenBegin is the index of the current token's first character, or -1 while
	 * BeginToken reads.
	 */
	int bufsize;
	int available;
	int tokenBegin;
	/** Position in buffer. */
	public int bufpos = -1;
	/**
	 * Each entry holds the line and column of the character at the same index in buffer.
	 */
	protected int bufline[];
	protected int bufcolumn[];

	protected int column = 0;
	protected int line = 1;

	/**
	 * These flags hold a line break until the next character, so the break's own position stays on
	 * its line and the new line starts with the character after it.
	 */
	protected boolean prevCharIsCR = false;
	protected boolean prevCharIsLF = false;

	protected java.io.Reader inputStream;

	protected char[] buffer;
	/**
	 * maxNextCharInd is one past the last character read in; inBuf is how many backed-up
	 * characters readChar will replay before it reads from the stream again.
	 */
	protected int maxNextCharInd = 0;
	protected int inBuf = 0;
	protected int tabSize = 8;

	/**
	 * Grows all three arrays by 2048 and moves the current token to index 0. With wrapAround the
	 * token runs past the end into the start: with bufsize 4096, tokenBegin 4000 and bufpos 50, it
	 * copies 96 then 50 characters, and bufpos becomes 146 in an array of 6144.
	 */
	protected void ExpandBuff(boolean wrapAround) {
		char[] newbuffer = new char[bufsize + 2048];
		int newbufline[] = new int[bufsize + 2048];
		int newbufcolumn[] = new int[bufsize + 2048];

		if (wrapAround) {
			System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
			System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
			buffer = newbuffer;

			System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
			System.arraycopy(bufline, 0, newbufline, bufsize - tokenBegin, bufpos);
			bufline = newbufline;

			System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
			System.arraycopy(bufcolumn, 0, newbufcolumn, bufsize - tokenBegin, bufpos);
			bufcolumn = newbufcolumn;

			maxNextCharInd = (bufpos += (bufsize - tokenBegin));
		} else {
			System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
			buffer = newbuffer;

			System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
			bufline = newbufline;

			System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
			bufcolumn = newbufcolumn;

			maxNextCharInd = (bufpos -= tokenBegin);
		}

		bufsize += 2048;
		available = bufsize;
		tokenBegin = 0;
	}

	/**
	 * When no free room is left, it first reuses the start of the buffer if the token began past
	 * 2048 or no token is open. It grows the buffer only when the token would otherwise be
	 * overwritten. End of input closes the Reader and comes out as an IOException after bufpos has
	 * been stepped back.
	 */
	protected void FillBuff() throws java.io.IOException {
		if (maxNextCharInd == available) {
			if (available == bufsize) {
				if (tokenBegin > 2048) {
					bufpos = maxNextCharInd = 0;
					available = tokenBegin;
				} else if (tokenBegin < 0)
					bufpos = maxNextCharInd = 0;
				else
					ExpandBuff(false);
			} else if (available > tokenBegin)
				available = bufsize;
			else if ((tokenBegin - available) < 2048)
				ExpandBuff(true);
			else
				available = tokenBegin;
		}

		int i;
		try {
			if ((i = inputStream.read(buffer, maxNextCharInd, available - maxNextCharInd)) == -1) {
				inputStream.close();
				throw new java.io.IOException();
			} else
				maxNextCharInd += i;
			return;
		} catch (java.io.IOException e) {
			--bufpos;
			backup(0);
			if (tokenBegin == -1)
				tokenBegin = bufpos;
			throw e;
		}
	}

	/** Start. */
	public char BeginToken() throws java.io.IOException {
		// With -1 here, FillBuff knows no token needs keeping and may restart the buffer at index
		// 0.
		tokenBegin = -1;
		char c = readChar();
		tokenBegin = bufpos;

		return c;
	}

	protected void UpdateLineColumn(char c) {
		column++;

		if (prevCharIsLF) {
			prevCharIsLF = false;
			// This sets column to 1 and adds one to line.
			line += (column = 1);
		} else if (prevCharIsCR) {
			prevCharIsCR = false;
			// For CR LF the line is counted once: the CR hands its pending break on to the LF.
			if (c == '\n') {
				prevCharIsLF = true;
			} else
				line += (column = 1);
		}

		switch (c) {
		case '\r':
			prevCharIsCR = true;
			break;
		case '\n':
			prevCharIsLF = true;
			break;
		case '\t':
			// Moves to the next multiple of tabSize. After three characters, a tab makes column 4,
			// then 3, then 3 + (8 - 3) = 8.
			column--;
			column += (tabSize - (column % tabSize));
			break;
		default:
			break;
		}

		bufline[bufpos] = line;
		bufcolumn[bufpos] = column;
	}

	/** Read a character. */
	public char readChar() throws java.io.IOException {
		// Replayed characters already have their line and column stored, so UpdateLineColumn is
		// skipped.
		if (inBuf > 0) {
			--inBuf;

			if (++bufpos == bufsize)
				bufpos = 0;

			return buffer[bufpos];
		}

		if (++bufpos >= maxNextCharInd)
			FillBuff();

		char c = buffer[bufpos];

		UpdateLineColumn(c);
		return c;
	}

	/** Get token end column number. */
	public int getEndColumn() {
		return bufcolumn[bufpos];
	}

	/** Get token end line number. */
	public int getEndLine() {
		return bufline[bufpos];
	}

	/** Get token beginning column number. */
	public int getBeginColumn() {
		return bufcolumn[tokenBegin];
	}

	/** Get token beginning line number. */
	public int getBeginLine() {
		return bufline[tokenBegin];
	}

	/** Backup a number of characters. */
	public void backup(int amount) {
		inBuf += amount;
		// Wraps a negative index to the end, because the buffer may be circular.
		if ((bufpos -= amount) < 0)
			bufpos += bufsize;
	}

	/** Constructor: a buffer of 4096 characters, grown as needed. */
	public SimpleCharStream(java.io.Reader dstream, int startline, int startcolumn) {
		inputStream = dstream;
		line = startline;
		// One less, because UpdateLineColumn adds one before the first character is stored.
		column = startcolumn - 1;

		available = bufsize = 4096;
		buffer = new char[4096];
		bufline = new int[4096];
		bufcolumn = new int[4096];
	}

	/** Get token literal value. */
	public String GetImage() {
		// When bufpos is below tokenBegin the token wraps around the end, so it joins the tail and
		// the head.
		if (bufpos >= tokenBegin)
			return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
		else
			return new String(buffer, tokenBegin, bufsize - tokenBegin) + new String(buffer, 0, bufpos + 1);
	}
}
