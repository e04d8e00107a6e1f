package com.oz.oldquestion;

/**
 * Answer model of a screen outside this code; only named as a response type here.
 */
public class OldQuestion {
}
