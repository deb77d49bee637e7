/*
 * Empty abstract holder class with no members, placed beside the scanner code.
 */
package cn.privovan.datasafemodule.zbar;

public abstract class CameraConstants {

}
