/*
 * A GridView that measures its height large enough for all of its content and leaves the width
 * spec unchanged.
 */
package com.zendenor.ihr.userInfo.company.contract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {
	 //这个是关键，参数一定要是这个，否则出问题。  
    public CustomGridView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    	
    }  
  
    //onMeasure因为mesaureSpec view的大小  
    //他决定了view的大小是一个32位的值。  
    //他的前两位是mode，后面30是size大小。  
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
    	 
        int expandSpec;
            // Integer.MAX_VALUE >> 2 is the largest size the 30 size bits can hold; with AT_MOST,
            // the grid takes the full height of all its rows instead of a bounded one.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
  
}
