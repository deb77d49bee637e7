/*
 * An empty abstract class that declares no fields or methods.
 */
package cn.privovan.datasafemodule.activity;

public abstract class ActivityPlaceholderBase {
}
