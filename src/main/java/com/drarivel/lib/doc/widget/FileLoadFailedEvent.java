/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.drarivel.lib.doc.widget;

public class FileLoadFailedEvent {
}
