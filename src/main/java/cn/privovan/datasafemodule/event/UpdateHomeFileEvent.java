package cn.privovan.datasafemodule.event;

//更新首页文件列表
public class UpdateHomeFileEvent {
}
