/*
 * Splits a SimpleCharStream into Token objects, one per getNextToken call. Each call skips blanks,
 * then tries the fixed literals (apostrophe, parentheses, '.', ';' and "rsmQuery.") through a
 * chain of per-character methods. For identifiers, operator words, quoted strings, empty
 * parentheses and comments it falls back to the automaton in jjMoveNfa_0. All these methods share
 * curChar, jjmatchedKind and jjmatchedPos, which hold the longest match so far, and getNextToken
 * backs the stream up to that match's end. The jjtoToken, jjtoSkip and jjtoSpecial masks then
 * decide whether the kind is returned, dropped, or chained as a special token onto the next
 * returned one.
 */
package com.ibm.gs.util.parser.rsmufql;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Matching state lives in mutable fields, so an instance must not scan two streams at once; ReInit
 * rebinds it to a new stream.
 */
public class RsmUFQLParserTokenManager implements RsmUFQLParserConstants
{
    public PrintStream debugStream = System.out;

    public void setDebugStream(final PrintStream ds)
    {
        debugStream = ds;
    }

    /**
     * Picks the automaton state to resume from when the literal chain stops after index _pos.
     * _active0 holds the bit of each literal kind still possible: bit 8 apostrophe, bit 11
     * "rsmQuery.", bit 17 '('. A partly read "rsmQuery." counts as a kind-16 match ending at _pos
     * and resumes in state 15. Example: for "rsmQ" followed by a space, the match ends at index 3,
     * giving a four-character kind-16 token if the space does not extend state 15. Returns -1 when
     * nothing resumes.
     */
    private final int jjStopStringLiteralDfa_0(final int _pos, final long _active0)
    {
        switch (_pos)
        {
            case 0:
                // No kind is set here for the apostrophe, because jjStartNfaWithStates_0 has
                // already recorded kind 8 before this can be reached.
                if ((_active0 & 0x100L) != 0L)
                    return 10;
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    return 15;
                }
                if ((_active0 & 0x20000L) != 0L)
                    return 40;
                return -1;
            case 1:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 1;
                    return 15;
                }
                return -1;
            case 2:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 2;
                    return 15;
                }
                return -1;
            case 3:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 3;
                    return 15;
                }
                return -1;
            case 4:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 4;
                    return 15;
                }
                return -1;
            case 5:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 5;
                    return 15;
                }
                return -1;
            case 6:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 6;
                    return 15;
                }
                return -1;

            case 7:
                if ((_active0 & 0x800L) != 0L)
                {
                    jjmatchedKind = 16;
                    jjmatchedPos = 7;
                    return 15;
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Resumes the automaton after a failed literal, with the mismatching character in curChar at
     * index _pos + 1. A -1 start state matches no case, so the automaton stops after one round and
     * leaves the kind already recorded.
     */
    private final int jjStartNfa_0(final int _pos, final long _active0)
    {
        return jjMoveNfa_0(jjStopStringLiteralDfa_0(_pos, _active0), _pos + 1);
    }

    /**
     * Records a literal of _kind ending at index _pos without reading further. The return value is
     * the count of characters consumed, which getNextToken compares with jjmatchedPos to decide
     * how far to back up.
     */
    private final int jjStopAtPos(final int _pos, final int _kind)
    {
        jjmatchedKind = _kind;
        jjmatchedPos = _pos;

        return _pos + 1;
    }

    /**
     * Records _kind ending at _pos, then reads one more character and lets the automaton try to
     * extend it from _state. Any kind the automaton stores is at a later index, so it replaces the
     * literal only with a longer match. A lone apostrophe stays kind 8, while an apostrophe that
     * opens a quoted string continues in state 10.
     */
    private final int jjStartNfaWithStates_0(final int _pos, final int _kind, final int _state)
    {
        jjmatchedKind = _kind;
        jjmatchedPos = _pos;
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            // At end of input the literal stands, and _pos + 1 characters count as read.
            return _pos + 1;
        }
        return jjMoveNfa_0(_state, _pos + 1);
    }

    /**
     * Dispatches on a token's first character. Single-character literals finish at once,
     * apostrophe and '(' may grow through the automaton, and 'r' enters the "rsmQuery." chain. Any
     * other character starts the automaton in state 1 at index 0.
     */
    private final int jjMoveStringLiteralDfa0_0()
    {
        switch (curChar)
        {
            case 39:
                return jjStartNfaWithStates_0(0, 8, 10);
            case 40:
                return jjStartNfaWithStates_0(0, 17, 40);
            case 41:
                return jjStopAtPos(0, 18);
            case 46:
                return jjStopAtPos(0, 10);
            case 59:
                return jjStopAtPos(0, 9);
            case 114:
                // 0x800 is the bit for kind 11, the only literal starting with 'r'.
                return jjMoveStringLiteralDfa1_0(0x800L);
            default:
                return jjMoveNfa_0(1, 0);
        }
    }

    /**
     * Each DfaN method reads the character at index N and continues only if it is the next letter
     * of "rsmQuery.". On a mismatch it resumes the automaton from the stop state of the prefix
     * already matched. Example: for "rx", jjStartNfa_0(0, ...) makes 'r' a kind-16 candidate, and
     * 'x' may continue it in state 15.
     */
    private final int jjMoveStringLiteralDfa1_0(final long _active0)
    {
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            // At end of input the matched prefix is recorded as kind 16 by the stop method, and
            // the count of characters read is returned.
            jjStopStringLiteralDfa_0(0, _active0);
            return 1;
        }
        switch (curChar)
        {
            case 115:
                return jjMoveStringLiteralDfa2_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(0, _active0);
    }

    private final int jjMoveStringLiteralDfa2_0(final long _old0, long _active0)
    {
        // Keeps only the literals that are still possible; if none remain, the automaton resumes
        // from the previous index with the old set.
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(0, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(1, _active0);
            return 2;
        }
        switch (curChar)
        {
            case 109:
                return jjMoveStringLiteralDfa3_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(1, _active0);
    }

    private final int jjMoveStringLiteralDfa3_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(1, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(2, _active0);
            return 3;
        }
        switch (curChar)
        {
            case 81:
                return jjMoveStringLiteralDfa4_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(2, _active0);
    }

    private final int jjMoveStringLiteralDfa4_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(2, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(3, _active0);
            return 4;
        }
        switch (curChar)
        {
            case 117:
                return jjMoveStringLiteralDfa5_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(3, _active0);
    }

    private final int jjMoveStringLiteralDfa5_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(3, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(4, _active0);
            return 5;
        }
        switch (curChar)
        {
            case 101:
                return jjMoveStringLiteralDfa6_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(4, _active0);
    }

    private final int jjMoveStringLiteralDfa6_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(4, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(5, _active0);
            return 6;
        }
        switch (curChar)
        {
            case 114:
                return jjMoveStringLiteralDfa7_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(5, _active0);
    }

    private final int jjMoveStringLiteralDfa7_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(5, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(6, _active0);
            return 7;
        }
        switch (curChar)
        {
            case 121:
                return jjMoveStringLiteralDfa8_0(_active0, 0x800L);
            default:
                break;
        }
        return jjStartNfa_0(6, _active0);
    }

    private final int jjMoveStringLiteralDfa8_0(final long _old0, long _active0)
    {
        if (((_active0 &= _old0) == 0L))
            return jjStartNfa_0(6, _old0);
        try
        {
            curChar = input_stream.readChar();
        } catch (final IOException e)
        {
            jjStopStringLiteralDfa_0(7, _active0);
            return 8;
        }
        switch (curChar)
        {
            // The ninth character '.' completes "rsmQuery." as kind 11 ending at index 8, after
            // nine characters read.
            case 46:
                if ((_active0 & 0x800L) != 0L)
                    return jjStopAtPos(8, 11);
                break;
            default:
                break;
        }
        // Without the dot, for example "rsmQueryX", the eight letters fall back to kind 16 and the
        // automaton resumes in state 15 with 'X'.
        return jjStartNfa_0(7, _active0);
    }

    /**
     * Queues _state for the next round unless it was already queued in this round. The stamp in
     * jjrounds prevents duplicates without clearing anything between characters.
     */
    private final void jjCheckNAdd(final int _state)
    {
        if (jjrounds[_state] != jjround)
        {
            jjstateSet[jjnewStateCnt++] = _state;
            jjrounds[_state] = jjround;
        }
    }

    /**
     * Queues jjnextStates[_start] through jjnextStates[_end] inclusive, with no duplicate check.
     * For example, (0, 2) queues states 22, 33 and 34, the three continuations after a '/'.
     */
    private final void jjAddStates(int _start, final int _end)
    {
        do
        {
            jjstateSet[jjnewStateCnt++] = jjnextStates[_start];
        } while (_start++ != _end);
    }

    private final void jjCheckNAddTwoStates(final int _state1, final int _state2)
    {
        jjCheckNAdd(_state1);
        jjCheckNAdd(_state2);
    }

    /**
     * Inclusive range with the duplicate check. For example, (3, 5) queues 23, 24 and 26, the body
     * and line-end states after "//".
     */
    private final void jjCheckNAddStates(int _start, final int _end)
    {
        do
        {
            jjCheckNAdd(jjnextStates[_start]);
        } while (_start++ != _end);
    }

    private final void jjCheckNAddStates(final int _start)
    {
        jjCheckNAdd(jjnextStates[_start]);
        jjCheckNAdd(jjnextStates[_start + 1]);
    }

    /**
     * Runs the automaton from _startState with curChar at index _pos, one character per round, and
     * returns the number of characters read. jjstateSet holds two halves of 40 slots. Current
     * states are consumed downward from i to startsAt, while next-round states are appended from
     * jjnewStateCnt into the other half. Each round's smallest accepted kind is stored with its
     * index, so the last one stored is the longest match. Scanning stops when a round queues
     * nothing or input ends.
     */
    private final int jjMoveNfa_0(final int _startState, int _pos)
    {
        int startsAt = 0;
        // The next round's states start at slot 40; the current half holds only the start state,
        // in slot 0.
        jjnewStateCnt = 40;
        int i = 1;
        jjstateSet[0] = _startState;
        // 0x7fffffff means no kind was accepted this round; at equal length, the lower kind number
        // wins.
        int kind = 0x7fffffff;
        for (;;)
        {
            // A new round number makes all earlier stamps in jjrounds stale; the stamps are reset
            // before the counter can reach the int maximum.
            if (++jjround == 0x7fffffff)
                ReInitRounds();
            // Characters below 64 test bit curChar of a mask, and 64 to 127 test bit curChar - 64
            // in a second set of masks. For example, '/' (47) tests 1L << 47.
            if (curChar < 64)
            {
                long _l = 1L << curChar;
                do
                {
                    switch (jjstateSet[--i])
                    {
                        // State 1 begins tokens that the literal dispatch did not take. A masked
                        // character starts a kind-16 run in state 15, '/' opens the three comment
                        // paths, '(' the empty-parentheses path and an apostrophe the
                        // quoted-string path.
                        case 1:
                            if ((0x7ff000000000000L & _l) != 0L)
                            {
                                if (kind > 16)
                                    kind = 16;
                                jjCheckNAdd(15);
                            } else if (curChar == 47)
                                jjAddStates(0, 2);
                            else if (curChar == 40)
                                jjCheckNAddTwoStates(13, 14);
                            else if (curChar == 39)
                                jjCheckNAdd(10);
                            break;
                        case 9:
                            if (curChar == 39)
                                jjCheckNAdd(10);
                            break;
                        // State 10 loops over the characters its masks allow inside quotes and
                        // also queues state 11, which takes a closing apostrophe as kind 14. For
                        // example, 'ab' records kind 14 at index 3.
                        case 10:
                            if ((0x7ff602100000000L & _l) != 0L)
                                jjCheckNAddTwoStates(10, 11);
                            break;
                        case 11:
                            if (curChar == 39 && kind > 14)
                                kind = 14;
                            break;
                        case 12:
                            if (curChar == 40)
                                jjCheckNAddTwoStates(13, 14);
                            break;
                        // States 13 and 14 accept '(' followed by any number of spaces and then
                        // ')' as kind 15, for example "(  )".
                        case 13:
                            if (curChar == 32)
                                jjCheckNAddTwoStates(13, 14);
                            break;
                        case 14:
                            if (curChar == 41 && kind > 15)
                                kind = 15;
                            break;
                        // State 15 requeues itself for each masked character, so kind 16 covers
                        // the whole run and its index advances with every character.
                        case 15:
                            if ((0x7ff000000000000L & _l) == 0L)
                                break;
                            if (kind > 16)
                                kind = 16;
                            jjCheckNAdd(15);
                            break;
                            case 21:
                            if (curChar == 47)
                                jjAddStates(0, 2);
                            break;
                        // For a "//" comment, state 23 loops over every character outside its
                        // mask, and state 24 takes a masked end character as kind 5. State 26, on
                        // a carriage return (13), queues 25, which also accepts a following line
                        // feed (10), so "\r\n" ends the comment one character later.
                        case 22:
                            if (curChar == 47)
                                jjCheckNAddStates(3, 5);
                            break;
                        case 23:
                            if ((0xffffffffffffdbffL & _l) != 0L)
                                jjCheckNAddStates(3, 5);
                            break;
                        case 24:
                            if ((0x2400L & _l) != 0L && kind > 5)
                                kind = 5;
                            break;
                        case 25:
                            if (curChar == 10 && kind > 5)
                                kind = 5;
                            break;
                        case 26:
                            if (curChar == 13)
                                jjstateSet[jjnewStateCnt++] = 25;
                            break;
                        case 27:
                            if (curChar == 42)
                                jjCheckNAddTwoStates(28, 29);
                            break;
                        case 28:
                            if ((0xfffffbffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(28, 29);
                            break;
                        case 29:
                            if (curChar == 42)
                                jjCheckNAddStates(6, 8);
                            break;
                        case 30:
                            if ((0xffff7bffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(31, 29);
                            break;
                        case 31:
                            if ((0xfffffbffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(31, 29);
                            break;
                        case 32:
                            if (curChar == 47 && kind > 6)
                                kind = 6;
                            break;
                        case 33:
                            if (curChar == 42)
                                jjstateSet[jjnewStateCnt++] = 27;
                            break;
                        case 34:
                            if (curChar == 42)
                                jjCheckNAddTwoStates(35, 36);
                            break;
                        case 35:
                            if ((0xfffffbffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(35, 36);
                            break;
                        case 36:
                            if (curChar == 42)
                                jjCheckNAddStates(9, 11);
                            break;
                        case 37:
                            if ((0xffff7bffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(38, 36);
                            break;
                        case 38:
                            if ((0xfffffbffffffffffL & _l) != 0L)
                                jjCheckNAddTwoStates(38, 36);
                            break;
                        case 39:
                            if (curChar == 47 && kind > 7)
                                kind = 7;
                            break;
                        // State 40 follows a '(' literal. An immediate ')' gives kind 15, so "()"
                        // is one token rather than kinds 17 and 18; a space continues in states 13
                        // and 14.
                        case 40:
                            if (curChar == 41)
                            {
                                if (kind > 15)
                                    kind = 15;
                            }
                            else if (curChar == 32)
                                jjCheckNAddTwoStates(13, 14);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else if (curChar < 128)
            {
                long _l = 1L << (curChar & 077);
                do
                {
                    switch (jjstateSet[--i])
                    {
                        case 0:
                            if (curChar == 113)
                            {
                                if (kind > 12)
                                    kind = 12;
                            }
                            break;
                        case 1:
                            if ((0x7fffffe87fffffeL & _l) != 0L)
                            {
                                if (kind > 16)
                                    kind = 16;
                                jjCheckNAdd(15);
                            }
                            // State 1 routes 'e', 'n', 'g', 'l', 'a' and 'o' into chains that
                            // accept eq, ne, ge, gt, le, lt and like as kind 12, and and, or as
                            // kind 13. Those letters also start a kind-16 run. "eq" ties at index
                            // 1 and the lower kind 12 wins, while "equal" is longer and becomes
                            // kind 16.
                            if (curChar == 103)
                                jjCheckNAddTwoStates(2, 17);
                            else if (curChar == 108)
                                jjCheckNAddStates(12, 14);
                            else if (curChar == 111)
                                jjstateSet[jjnewStateCnt++] = 7;
                            else if (curChar == 97)
                                jjstateSet[jjnewStateCnt++] = 5;
                            else if (curChar == 110)
                                jjCheckNAdd(2);
                            else if (curChar == 101)
                                jjstateSet[jjnewStateCnt++] = 0;
                            break;
                        case 2:
                            if (curChar == 101)
                            {
                                if (kind > 12)
                                    kind = 12;
                            }
                            break;
                        case 3:
                            if (curChar == 110)
                                jjCheckNAdd(2);
                            break;
                        case 4:
                            if (curChar == 100)
                            {
                                if (kind > 13)
                                    kind = 13;
                            }
                            break;
                        case 5:
                            if (curChar == 110)
                                jjstateSet[jjnewStateCnt++] = 4;
                            break;
                        case 6:
                            if (curChar == 97)
                                jjstateSet[jjnewStateCnt++] = 5;
                            break;
                        case 7:
                            if (curChar == 114)
                            {
                                if (kind > 13)
                                    kind = 13;
                            }
                            break;
                        case 8:
                            if (curChar == 111)
                                jjstateSet[jjnewStateCnt++] = 7;
                            break;
                        case 10:
                            if ((0x7fffffe97fffffeL & _l) != 0L)
                                jjAddStates(15, 16);
                            break;
                        case 15:
                            if ((0x7fffffe87fffffeL & _l) == 0L)
                                break;
                            if (kind > 16)
                                kind = 16;
                            jjCheckNAdd(15);
                            break;
                        case 16:
                            if (curChar == 108)
                                jjCheckNAddStates(12, 14);
                            break;
                        case 17:
                            if (curChar == 116)
                            {
                                if (kind > 12)
                                    kind = 12;
                            }
                            break;
                        case 18:
                            if (curChar == 107)
                                jjCheckNAdd(2);
                            break;
                        case 19:
                            if (curChar == 105)
                                jjstateSet[jjnewStateCnt++] = 18;
                            break;
                        case 20:
                            if (curChar == 103)
                                jjCheckNAddTwoStates(2, 17);
                            break;
                        // In comment bodies every character from 64 to 127 is accepted without a
                        // mask; only the lower block must exclude '*' and '/'.
                        case 23:
                            jjAddStates(3, 5);
                            break;
                        case 28:
                            jjCheckNAddTwoStates(28, 29);
                            break;
                        case 30:
                        case 31:
                            jjCheckNAddTwoStates(31, 29);
                            break;
                        case 35:
                            jjCheckNAddTwoStates(35, 36);
                            break;
                        case 37:
                        case 38:
                            jjCheckNAddTwoStates(38, 36);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            } else
            {
                // From 128 up, only the comment-body states continue, and only when jjbitVec0 has
                // the bit for the character's low byte set.
                int _i2 = (curChar & 0xff) >> 6;
                long _l2 = 1L << (curChar & 077);
                do
                {
                    switch (jjstateSet[--i])
                    {
                        case 23:
                            if ((jjbitVec0[_i2] & _l2) != 0L)
                                jjAddStates(3, 5);
                            break;
                        case 28:
                            if ((jjbitVec0[_i2] & _l2) != 0L)
                                jjCheckNAddTwoStates(28, 29);
                            break;
                        case 30:
                        case 31:
                            if ((jjbitVec0[_i2] & _l2) != 0L)
                                jjCheckNAddTwoStates(31, 29);
                            break;
                        case 35:
                            if ((jjbitVec0[_i2] & _l2) != 0L)
                                jjCheckNAddTwoStates(35, 36);
                            break;
                        case 37:
                        case 38:
                            if ((jjbitVec0[_i2] & _l2) != 0L)
                                jjCheckNAddTwoStates(38, 36);
                            break;
                        default:
                            break;
                    }
                } while (i != startsAt);
            }
            // Store this round's best kind with its index, then reset it so the next round starts
            // empty.
            if (kind != 0x7fffffff)
            {
                jjmatchedKind = kind;
                jjmatchedPos = _pos;
                kind = 0x7fffffff;
            }
            ++_pos;
            // Swaps halves: i takes the count just queued, queuing restarts at the old startsAt,
            // and startsAt becomes the other half's base (0 or 40). If the count equals that base,
            // nothing was queued and the match is over.
            if ((i = jjnewStateCnt) == (startsAt = 40 - (jjnewStateCnt = startsAt)))
                return _pos;
            try
            {
                curChar = input_stream.readChar();
            } catch (final IOException e)
            {
                // At end of input the longest match so far stands, and _pos already counts every
                // character read.
                return _pos;
            }
        }
    }

    /**
     * Indexed by low byte >> 6; words 0 and 1 are empty and words 2 and 3 are full, so the test
     * passes exactly when the low byte is 128 or more.
     */
    static final long[] jjbitVec0 = {0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL};

    /**
     * Successor lists used through index ranges by jjAddStates and jjCheckNAddStates; for example,
     * entries 12 to 14 (2, 17, 19) follow an 'l'.
     */
    static final int[] jjnextStates = {22, 33, 34, 23, 24, 26, 29, 30, 32, 36, 37, 39, 2, 17, 19, 10, 11,};

    /**
     * Fixed text of each kind that has one, indexed by kind. Null entries take their text from the
     * stream in jjFillToken, and entry 0 is the empty image of the end-of-input token.
     */
    public static final String[] jjstrLiteralImages = {"", null, null, null, null, null, null, null, "\47", ";", ".",
            "rsmQuery.", null, null, null, null, null, "(", ")",};

    public static final String[] lexStateNames = { "DEFAULT", };

    /**
     * Bit k set means kind k goes back to the caller, here kinds 0 and 8 to 18.
     */
    static final long[] jjtoToken = { 0x7ff01L, };

    /**
     * Bit k set means kind k is not returned, here kinds 1 to 7.
     */
    static final long[] jjtoSkip = { 0xfeL, };

    /**
     * Of the kinds not returned, 5 to 7 are kept as special tokens and attached to the next
     * returned token.
     */
    static final long[] jjtoSpecial = { 0xe0L, };

    protected SimpleCharStream input_stream;

    /**
     * One round stamp per automaton state, for the 40 states.
     */
    private final int[] jjrounds = new int[40];

    /**
     * Two halves of 40 slots, one for the current round's states and one for the next round's.
     */
    private final int[] jjstateSet = new int[80];

    /**
     * The character under examination, shared by every scanning method; each read replaces it.
     */
    protected char curChar;

    public RsmUFQLParserTokenManager(final SimpleCharStream _stream)
    {
        input_stream = _stream;
    }

    /**
     * Starts in _lexState, which SwitchTo accepts only when it is 0.
     */
    public RsmUFQLParserTokenManager(final SimpleCharStream _stream, final int _lexState)
    {
        this(_stream);
        SwitchTo(_lexState);
    }

    /**
     * Rebinds to a new stream and resets the round stamps so no state counts as queued; the
     * lexical state returns to the default.
     */
    public void ReInit(final SimpleCharStream _stream)
    {
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curLexState = defaultLexState;
        input_stream = _stream;
        ReInitRounds();
    }

    /**
     * Stamps every state below the new round number so each can be queued again. Restarting just
     * above Integer.MIN_VALUE leaves the whole int range before the next reset.
     */
    private final void ReInitRounds()
    {
        jjround = 0x80000001;
        for (int i = 40; i-- > 0;)
            jjrounds[i] = 0x80000000;
    }

    public void ReInit(final SimpleCharStream _stream, final int _lexState)
    {
        ReInit(_stream);
        SwitchTo(_lexState);
    }

    /**
     * Only lexical state 0 exists; any other value throws TokenMgrError with code 2 and keeps the
     * current state.
     */
    public void SwitchTo(final int _lexState)
    {
        if (_lexState >= 1 || _lexState < 0)
            throw new TokenMgrError("Error: Ignoring invalid lexical state : " + _lexState + ". State unchanged.", 2);
        else
            curLexState = _lexState;
    }

    /**
     * Builds a token of jjmatchedKind, with its text from jjstrLiteralImages when fixed, otherwise
     * from the stream's current image, and its position from the stream. It must run after the
     * stream is backed up to the match end, or the image would include read-ahead.
     */
    protected Token jjFillToken()
    {
        final Token t = Token.newToken(jjmatchedKind);
        t.kind = jjmatchedKind;
        final String im = jjstrLiteralImages[jjmatchedKind];
        t.image = (im == null) ? input_stream.GetImage() : im;
        t.beginLine = input_stream.getBeginLine();
        t.beginColumn = input_stream.getBeginColumn();
        t.endLine = input_stream.getEndLine();
        t.endColumn = input_stream.getEndColumn();
        return t;
    }

    int curLexState = 0;

    int defaultLexState = 0;

    /**
     * Next free slot in jjstateSet for the round being queued.
     */
    int jjnewStateCnt;

    /**
     * Current round number, compared against the stamps in jjrounds.
     */
    int jjround;

    /**
     * Index of the last character of the best match; together with jjmatchedKind it is the only
     * result the scanning methods hand to getNextToken.
     */
    int jjmatchedPos;

    int jjmatchedKind;

    /**
     * Returns the next token the caller sees, with any comments before it chained through
     * specialToken, newest first. End of input at a token start yields a kind-0 token, and an
     * unmatched character throws TokenMgrError.
     */
    public Token getNextToken()
    {
        Token specialToken = null;
        Token _matchedToken;
        int _curPos = 0;
        EOFLoop: for (;;)
        {
            try
            {
                curChar = input_stream.BeginToken();
            } catch (final IOException e)
            {
                // No character is left, so the end-of-input token still carries the comments
                // collected before it.
                jjmatchedKind = 0;
                _matchedToken = jjFillToken();
                _matchedToken.specialToken = specialToken;
                return _matchedToken;
            }
            try
            {
                // Skips each character at most 32 whose bit is set in the mask; for example, space
                // (32) has bit 32 of 0x100002600 set. A read failure while skipping restarts the
                // outer loop.
                input_stream.backup(0);
                while (curChar <= 32 && (0x100002600L & 1L << curChar) != 0L)
                    curChar = input_stream.BeginToken();
            } catch (final IOException e1)
            {
                continue EOFLoop;
            }
            // 0x7fffffff after scanning means nothing matched.
            jjmatchedKind = 0x7fffffff;
            jjmatchedPos = 0;
            _curPos = jjMoveStringLiteralDfa0_0();
            if (jjmatchedKind != 0x7fffffff)
            {
                // Scanning reads past the match, so everything after jjmatchedPos is unread. For
                // example, "rsmQ " reads 5 characters with the match ending at index 3, so one is
                // backed up.
                if (jjmatchedPos + 1 < _curPos)
                    input_stream.backup(_curPos - jjmatchedPos - 1);
                if ((jjtoToken[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 077)) != 0L)
                {
                    _matchedToken = jjFillToken();
                    _matchedToken.specialToken = specialToken;
                    return _matchedToken;
                }
                if ((jjtoSpecial[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 077)) != 0L)
                {
                    // Special tokens link backward through specialToken and forward through next;
                    // the local specialToken always holds the newest.
                    _matchedToken = jjFillToken();
                    if (specialToken == null)
                        specialToken = _matchedToken;
                    else
                    {
                        _matchedToken.specialToken = specialToken;
                        specialToken = (specialToken.next = _matchedToken);
                    }
                }
                // Skipped and special kinds both go on to scan the following token.
                continue EOFLoop;
            }
            // Nothing matched: the error reports the position after the last character read and
            // the text before the bad character.
            int error_line = input_stream.getEndLine();
            int error_column = input_stream.getEndColumn();
            String error_after = null;
            boolean EOFSeen = false;
            try
            {
                // Probes for one more character to tell an error at end of input from one
                // mid-stream; the probe is undone at once.
                input_stream.readChar();
                input_stream.backup(1);
            } catch (final IOException e1)
            {
                EOFSeen = true;
                error_after = (_curPos <= 1) ? "" : input_stream.GetImage();
                // At end of input a line feed or carriage return moves the reported position to
                // the next line; any other character advances the column past it.
                if (curChar == 10 || curChar == 13)
                {
                    ++error_line;
                    error_column = 0;
                } else
                    ++error_column;
            }
            if (!EOFSeen)
            {
                // Backs up the offending character so the reported image excludes it.
                input_stream.backup(1);
                error_after = (_curPos <= 1) ? "" : input_stream.GetImage();
            }
            throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, 0);
        }
    }

}
