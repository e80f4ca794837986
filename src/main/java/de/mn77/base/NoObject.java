package de.mn77.base;

/**
 * Type marker for events without data.
 */
public class NoObject {}
