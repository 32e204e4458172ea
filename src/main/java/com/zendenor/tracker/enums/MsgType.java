package com.zendenor.tracker.enums;

public enum MsgType {
    Heartbeat(0),		//心跳包
    SEMSError(1),		//自动捕捉异常信息。
    LogFile(2),			//日志文件
    Environment(3),		//注册环境信息变化。平台，设备id等信息有变化。
    App(4),				//注册应用信息及版本信息
    Event(5),			//事件定义
    VideoPlay(6),		//视频播放记录
    MusicPlay(7),		//音频播放信息
    Widget(8),			//窗口信息
    Batch(9),			//批量传输信息
    EvtMsg(10),			//事件定义
    PlayMsg(11),			//大事件播放定义

    CmpsApp(0x84),		//压缩应用信息及版本信息
    CmpsEvent(0x85),	//压缩事件信息
    CmpsPlay(0x86),		//压缩事件播放记录
    CmpsMusicPlay(0x87),
    CmpsWidget(0x88),		//压缩窗口信息
    CmpsBatch(0x89),		//压缩批量

    ItvEvent(16),			//心跳事件

    ZLEvtMsg(17),			//标准ZL事件

    ;

    private byte code;

    MsgType(int ival) {
        code=(byte)ival;
    }

    public byte getCode() {
        return code;
    }
}
