/*
 * A field-less marker that FileUploadClient posts on the default EventBus when the upload queue
 * changes.
 */
package cn.privovan.datasafemodule.event;

public class UploadNumEvent {
}
