/*
 * An empty abstract base type with no members or behavior of its own.
 */
package cn.privovan.datasafemodule.tools;

public abstract class ToolsMarkerBase {
}
