/*
 * Base for report messages: subclasses build the payload in bldMsg, and getMsglen sizes a message
 * by Java-serializing the whole object into memory, giving 0 if that fails.
 */
package com.zendenor.tracker.stsc;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class RptMsg implements Serializable {
	private static final String TAG = "zlstscTracker_RptMsg";
	protected abstract Object bldMsg();
	protected static int MAXLEN = 10240;
	public static int getMAXLEN(){return MAXLEN;}
	public int getMsglen()
	{
		ByteArrayOutputStream baos = null; 
		int len = 0;
		ObjectOutputStream objout = null; 
		try 
		{
			baos = new ByteArrayOutputStream();
			objout = new ObjectOutputStream(baos);
			objout.writeObject(this);
			// Flush first so bytes still buffered in the object stream are counted by size().
			objout.flush(); 
			len = baos.size();
		}
		catch(Exception e)
		{
			Log.e(TAG,"can't get msg size",e);
		}
		finally
		{
			try 
			{
				if(baos!=null){baos.close();}  
				if(objout!=null){objout.close();} 
			}
		    catch(Exception e)
			{
		    	Log.e(TAG,"close output stream err",e);
			}	  
		}
		return len;
	}
}
