package com.zendenor.tracker.enums;

public enum MsgOpr {
	SENDMSG(0),			//发送数据到缓存，并触发发送缓存内的数据
	SENDCACHE(1),		//发送缓存数据
	MVCACHEFLD(2),    //把缓存数据搬到今天
	SENDCACHE_MC(3),


	SENDITVMSG(4),

	INITENV(5),         //初始化环境

	ADDDEBUGINFO(6),     //增加debug信息
	;

	private int iopr;

	MsgOpr(int iopr) {
		this.iopr = iopr;
	}

	public int  getid() {
		return iopr;
	}
}
