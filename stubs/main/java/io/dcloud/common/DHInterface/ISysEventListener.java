// Stand-in for the DCloud uni-app SDK (not served): the system-event listener its features register.
package io.dcloud.common.DHInterface;

/**
 * Receives the host's system events; for onActivityResult the argument is
 * Object[] {requestCode, resultCode, Intent data}.
 */
public interface ISysEventListener {
    enum SysEventType {
        onActivityResult
    }

    boolean onExecute(SysEventType eventType, Object arg);
}
