/*
 * Declares a final class that has no fields or methods.
 */
package cn.privovan.datasafemodule.locdetect;

public final class MockLocationAssistance {

}
