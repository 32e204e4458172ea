/*
 * Moves tracked events from callers into a local SQLite cache and from there to the server. It
 * uses three HandlerThreads, so each kind of work runs in order on its own thread. procMsg is the
 * entry point: SENDMSG builds the body on the caller's thread and queues it for the cache handler,
 * SENDCACHE and SENDCACHE_MC go to the send handler, and INITENV goes to the environment handler.
 * The cache handler waits on envlatch for up to four seconds, stores the message, and then asks
 * for a low-priority flush when sending is allowed. The send handler reads stored messages in
 * batches, gzips and posts them, and deletes a batch only after its send returns without an
 * exception.
 */
package com.zendenor.tracker.stsc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zendenor.tracker.enums.MsgOpr;
import com.zendenor.tracker.enums.MsgType;
import com.zendenor.tracker.msg.RequestBuilder;
import com.zendenor.tracker.msg.sender.Server;
import com.zendenor.tracker.util.Algorithm;
import com.zendenor.tracker.util.TrackerLog;
import com.zendenor.tracker.util.zlsqliteUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

final class MessageProcessor {
    private static final String TAG = "zlstscTracker_MessageProcessor";
    private static final String SLEEP_FAILED = "Some exception occurs when try to sleep specified interval";
    /**
     * Used as the pause between sent batches, which is 100 ms.
     */
    private static final long SECOND_TO_MS = 100;
    private Handler menvhandler;
    private Handler mcachehandler;
    private Handler msndhandler;
    /**
     * A single count, passed to the environment's init. After it reaches zero every await returns
     * at once; before that, each cached message waits at most four seconds.
     */
    private CountDownLatch envlatch = new CountDownLatch(1); 

    /**
     * Each handler has its own started HandlerThread. Messages for one handler run in arrival
     * order, while the three threads run at the same time.
     */
    MessageProcessor() {
        HandlerThread tmpThread = new HandlerThread("com.zendenor.tracker.thrdenv");
        tmpThread.start();
        menvhandler = new envHandler(tmpThread.getLooper());        
        tmpThread = new HandlerThread("com.zendenor.tracker.thrdcache");
        tmpThread.start();
        mcachehandler = new cacheMsgHandler(tmpThread.getLooper());
        tmpThread = new HandlerThread("com.zendenor.tracker.thrdsend");
        tmpThread.start();
        msndhandler = new sndCacheHandler(tmpThread.getLooper());
    }

    /**
     * Chooses the message budget: the low queue size for SENDCACHE_MC, or the sum of all three
     * sizes for SENDCACHE. With the defaults 50, 30 and 20, that is 20 versus 100.
     */
    private void procCached(boolean isLowPriorityQueue) {
        Agnes stscMainInstance = Agnes.getInstance();
        Configuration globalConfig = stscMainInstance.getConfig();

        int maxNum = 0;
        if (isLowPriorityQueue) {
            maxNum = globalConfig.getLowQueueNum();
        }
        else {
            maxNum += globalConfig.getHighQueueNum();
            maxNum += globalConfig.getMediumQueueNum();
            maxNum += globalConfig.getLowQueueNum();
        }
        TrackerLog.log(TAG,"","procCached,num:" + maxNum);
        procCached(maxNum);
    }

    /**
     * Loops while sending is allowed and the cache holds messages, taking up to getSendSize
     * messages per batch. The budget drops by the batch size rather than the count actually read,
     * so with a budget of 20 and a send size of 50, one batch is sent and the loop stops.
     */
    private void procCached(int maxNum) {
        try {
            Agnes stscMainInstance = Agnes.getInstance();

            Configuration globalConfig = stscMainInstance.getConfig();

            zlsqliteUtil sqliteUtil = stscMainInstance.getSqliteUtil();
            if (sqliteUtil == null) {
                TrackerLog.log(TAG,"","procCached,sqliteutil null");
                return;
            }

            int uncacheNum = maxNum;
            int ext = globalConfig.getExt();
            int batchSendNum = stscMainInstance.getSendSize();
            JSONObject sendMessageHead = new JSONObject();
            sendMessageHead.put("msgtype", "ZLEvtMsg");

            while(stscMainInstance.canSendHigh()) {

                if (sqliteUtil.getMsgCount() > 0) {

                    if (uncacheNum <= 0) break;

                    ArrayList<String> dataVec = new ArrayList<String>();
                    // getMsg fills dataVec, which is passed to delMsg after a successful send to
                    // remove this batch.
                    JSONArray messageBodyArray  = sqliteUtil.getMsg("ZLEvtMsg", batchSendNum, dataVec);

                    if (messageBodyArray == null || messageBodyArray.length() <= 0) {
                        TrackerLog.log(TAG,"","procCached,can't get message from cache");
                        break;
                    }
                    // The body is the gzipped text of the JSON array, and the header carries the
                    // type and, below, the message count.
                    byte [] compressCachedMessage = Algorithm.gZipMsg(messageBodyArray.toString().getBytes());

                    try {
                        sendMessageHead.put("msgcount", messageBodyArray.length());
                        // If sendMessage throws, delMsg is not reached, so the rows stay cached
                        // for a later pass, and the loop stops at the first failure.
                        Server.sendMessage(sendMessageHead, compressCachedMessage);

                        TrackerLog.log(TAG,"","procCached,send message success." + dataVec);
                        sqliteUtil.delMsg("ZLEvtMsg", dataVec);

                        if(ext == 0) {
                            TrackerLog.log(TAG,"","procCached,sent msgs:" + messageBodyArray.toString());
                        }
                        
                    } catch (Exception ex) {
                        TrackerLog.error(TAG,"","procCached,send message err",ex);
                        break;
                    }
                    uncacheNum -= batchSendNum;
                    sleepMillion(SECOND_TO_MS);
                }
                else {
                    break;
                }
            }
        } catch (Exception ex) {
            TrackerLog.error(TAG,"","procCached err",ex);
        }
    }
    
    private void sleepMillion(long millions) {
        if (millions > 0) {
            try {
                Thread.sleep(millions);
            } catch (InterruptedException e) {
                TrackerLog.error(TAG, "", SLEEP_FAILED, e);
            }
        }
    }


    /**
     * For SENDMSG the body is built here, on the calling thread. msgid becomes what, which the
     * cache handler reads as a MsgType ordinal, and the operation's ordinal travels in arg1. Other
     * operations ignore msgid and msgbody, so null is accepted for them. Any exception, for
     * example from bldMsg, is logged and the message is dropped.
     */
    public void procMsg(MsgOpr opr, int msgid, RptMsg msgbody) {
        try {        
            switch(opr) {
                case SENDMSG: {
                    JSONObject message = (JSONObject) msgbody.bldMsg();
                    mcachehandler.obtainMessage(msgid, opr.ordinal(), 0, message).sendToTarget();
                    break;
                }
                case SENDCACHE:
                case SENDCACHE_MC: {
                    msndhandler.obtainMessage(0, opr.ordinal(), 0, null).sendToTarget();
                    break;
                }
                case INITENV: {
                    menvhandler.obtainMessage(0, opr.ordinal(), 0, null).sendToTarget();
                    break;
                }
                default: {
                    break;
                }
            }
            
        }
        catch (Exception ex)
        {
            TrackerLog.error(TAG,"","procMsg err.",ex);
        }
    }

    private void dealMsg(Message msg) {        
        Agnes stscMainInstance = Agnes.getInstance();
        Configuration globalConfig = stscMainInstance.getConfig();
        int ext = globalConfig.getExt();
        JSONObject message = null;
        // msg.what must be a valid MsgType ordinal, and only ZLEvtMsg is stored; any other type is
        // logged and ignored.
        MsgType msgType = MsgType.values()[msg.what];
        switch (msgType) {
            case ZLEvtMsg: {
                message = (JSONObject)msg.obj;
                if ( message != null) {
                    RequestBuilder.addMFields(message);
                    zlsqliteUtil sqliteUtil = stscMainInstance.getSqliteUtil();
                    // When the SQLite helper is not available, the message is dropped without a
                    // log entry.
                    if (sqliteUtil != null) {
                        if (ext == 0) {
                            TrackerLog.log(TAG,"","dealMsg msg:" + message.toString());
                        }
                        sqliteUtil.addMsg(MsgType.ZLEvtMsg.toString(), message);
                    }
                }
                break;
            }
            default: {
                TrackerLog.log(TAG,"","dealMsg msgtype err:" + msgType);
                break;
            }
        }
    }
    
    private class envHandler extends Handler {
        public envHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            MsgOpr opr = MsgOpr.values()[msg.arg1];
            // Only INITENV does anything here; other operations are ignored.
            if (opr.equals(MsgOpr.INITENV)) {
                Agnes.getInstance().getEnv().init(envlatch);
            }
            
        }  
    }

    private class sndCacheHandler extends Handler {
        public sndCacheHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                MsgOpr opr = MsgOpr.values()[msg.arg1];
                // SENDCACHE sends with the full budget of all three queues, and SENDCACHE_MC sends
                // with the low-queue budget only.
                if (opr.equals(MsgOpr.SENDCACHE)) {
                    procCached(false);
                }
                else if (opr.equals(MsgOpr.SENDCACHE_MC)) {
                    procCached(true);
                }
                else {
                    TrackerLog.log(TAG,"","ProcCacheTr,opr err:" + opr);
                }
            }
            catch (Exception e) {
                TrackerLog.error(TAG,"","ProcCacheTr,sendCacheMsg fail",e);
            }
        }
    }
    
    private class cacheMsgHandler extends Handler {
        public cacheMsgHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            int rawmsgid = msg.what;            
            MsgType msgtype = MsgType.values()[rawmsgid];
            MsgOpr opr = MsgOpr.values()[msg.arg1];
            // Only SENDMSG carries a body to store; anything else is logged and ignored.
            if (!opr.equals(MsgOpr.SENDMSG)) {
                TrackerLog.log(TAG,"","message:" + msgtype + ",build message null");
                return;
            }
            // wait briefly for the environment to be initialized
            try {
                // The result of await is not checked, so after the timeout the message is
                // processed anyway.
                envlatch.await(4L, TimeUnit.SECONDS);
            }
            catch (InterruptedException e) {
                TrackerLog.error(TAG,"","envlatch err",e);
            }
            // The IMEI is refreshed before each message is stored.
            Agnes.getInstance().getEnv().refreshIMEIInfo();
            dealMsg(msg);
            
            // After each stored message, a low-budget flush is queued on the send thread, which
            // handles such requests one at a time. Passing null as the body is accepted because
            // the SENDCACHE_MC branch does not read it.
            if(Agnes.getInstance().canSendHigh()) {
             procMsg(MsgOpr.SENDCACHE_MC, 0, null);
            }
        }
    }
}
