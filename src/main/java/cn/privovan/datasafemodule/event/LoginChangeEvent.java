/*
 * Carries no fields or methods, so an instance signals only through its type.
 */
package cn.privovan.datasafemodule.event;

public class LoginChangeEvent {
}
