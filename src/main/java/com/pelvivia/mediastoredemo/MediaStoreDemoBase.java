/*
 * Declares an empty abstract class, so it can only serve as a supertype.
 */
package com.pelvivia.mediastoredemo;

public abstract class MediaStoreDemoBase {
}
