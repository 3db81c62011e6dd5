/*
 * Holds the changing state of an expression while it is processed: the text, an index plus start
 * and end positions, counts of left and right braces, and flags for string, operator and left
 * side. It has no logic of its own. Callers read and update these fields through the getters and
 * setters, so the code that walks the expression decides what each position and flag means.
 */
package com.ibm.gs.util.dto;

/**
 * This class is just a container for the state of an expression being processed.
 */

public class ExpressionDto {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	/**
	 * Starts as null, so getExpression returns null until a constructor or setter supplies the
	 * text.
	 */
	private StringBuffer expression = null;
	private int index;
	private int start;
	private int end;
	/**
	 * Both brace counts start at zero and leftside starts true. The no-argument constructor keeps
	 * these defaults, while the two full constructors overwrite every field.
	 */
	private int leftbrace_count = 0;
	private int rightbrace_count = 0;
	private boolean string;
	private boolean operator = false;
	private boolean leftside = true;

	public ExpressionDto() {
		super();
	}

	/**
	 * Stores the given buffer itself, not a copy, so edits made through this object or through the
	 * caller's reference show up in both.
	 */
	public ExpressionDto(StringBuffer expression, int index, int start, int end, int leftbrace_count,
			int rightbrace_count, boolean string, boolean operator, boolean leftside) {
		this.expression = expression;
		this.index = index;
		this.start = start;
		this.end = end;
		this.leftbrace_count = leftbrace_count;
		this.rightbrace_count = rightbrace_count;
		this.string = string;
		this.operator = operator;
		this.leftside = leftside;
	}

	/**
	 * Wraps the text in a new buffer, so later edits leave the caller's String untouched. A null
	 * argument makes the StringBuffer constructor throw NullPointerException.
	 */
	public ExpressionDto(String expression, int index, int start, int end, int leftbrace_count, int rightbrace_count,
			boolean string, boolean operator, boolean leftside) {
		this.expression = new StringBuffer(expression);
		this.index = index;
		this.start = start;
		this.end = end;
		this.leftbrace_count = leftbrace_count;
		this.rightbrace_count = rightbrace_count;
		this.string = string;
		this.operator = operator;
		this.leftside = leftside;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public StringBuffer getExpression() {
		return expression;
	}

	public void setExpression(StringBuffer expression) {
		this.expression = expression;
	}

	/**
	 * Wraps the text in a fresh buffer, as the String constructor does, instead of sharing a
	 * caller's buffer.
	 */
	public void setExpression(String expression) {
		this.expression = new StringBuffer(expression);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getLeftbrace_count() {
		return leftbrace_count;
	}

	public void setLeftbrace_count(int leftbrace_count) {
		this.leftbrace_count = leftbrace_count;
	}

	public boolean isLeftside() {
		return leftside;
	}

	public void setLeftside(boolean leftside) {
		this.leftside = leftside;
	}

	public boolean isOperator() {
		return operator;
	}

	public void setOperator(boolean operator) {
		this.operator = operator;
	}

	public int getRightbrace_count() {
		return rightbrace_count;
	}

	public void setRightbrace_count(int rightbrace_count) {
		this.rightbrace_count = rightbrace_count;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public boolean isString() {
		return string;
	}

	public void setString(boolean string) {
		this.string = string;
	}

}
