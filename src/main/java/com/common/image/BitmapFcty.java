/*
 * Decodes a local image file at a reduced size, can rewrite that same file as JPEG at falling
 * quality until it fits a KB limit, saves bitmaps as PNG, and crops a bitmap to a circle. Both
 * reSaveBitmap methods start from resize and then delete and rewrite the source path. The source
 * file is therefore replaced by the compressed copy only when it was over the limit. resize runs
 * the decoder twice: first for bounds only, then for pixels at the chosen sample size.
 */
package com.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.common.cmmutil.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFcty {
	static int inSampleSize =1;
	
    /**  
     * 根据路径加载本地图片，并按目标宽高计算缩放比例
     * @param path 图片文件路径
     * @param reqWidth 目标宽度
     * @param reqHeight 目标高度
     * @return 解码后的图片，失败时为 null
     */
	 public static Bitmap resize(String path,int reqWidth,int reqHeight) {  
		 
	     LogUtils.log("最初大小", new File(path).length()/1024+"k");
	     int inSampleSize = 1;
	     
	        BitmapFactory.Options options = new BitmapFactory.Options();  
	        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
	        // allocates no pixels, so the real size is known before memory is spent on the full
	        // image.
	        options.inJustDecodeBounds = true;  
	        BitmapFactory.decodeFile(path, options);  
	        //取出图片的原始尺寸  
	        int originalHeight = options.outHeight;    
	        int originalWidth = options.outWidth;    
	         
	        LogUtils.log("原始宽高", "h:"+originalHeight+"w:"+originalWidth); 
	        // 如果原始尺寸大于目标宽度或者高度，按照以下代码对尺寸进行调整    
	        if (originalHeight > reqHeight || originalWidth > reqWidth) {    
	            // 计算原始高度和目标高度的比值   
	            int heightRatio = 0;
	            // Dividing a float by a zero target would give an infinite ratio, so a zero height
	            // falls back to 1; the width ratio below starts at 1 for the same case.
	            if (reqHeight != 0) {
					heightRatio =(int) ((float) originalHeight / reqHeight);    	// 正常情况下这个比值应该与宽度的比值是一样的    
				}else {
					heightRatio = 1;
				}
	            
	           
	           // 计算原始宽度和目标宽度的比值    
	            int widthRatio = 1;
	            if (reqWidth != 0) {
					widthRatio = (int) ((float) originalWidth / reqWidth);    
				}
	            // The larger truncated ratio wins so both sides end up within target: a 4000x3000
	            // image with target 1000x1000 gives heightRatio 3 and widthRatio 4, so
	            // inSampleSize is 4 (about 1000x750). The decoder treats values of 1 or less as 1,
	            // so a ratio that truncates to 0 means no subsampling.
	            if (heightRatio > widthRatio) {    
	                // 高度的比例更大，按照高度的比例进行缩放   
	                 inSampleSize = heightRatio;    
	            } else {    
	                // 否则，按照宽度的比例进行缩放    
	                 inSampleSize = widthRatio;    
	            }  
	            
	            LogUtils.log("裁剪比例", inSampleSize+"");
	         
	            LogUtils.log("裁剪后", "h:"+originalHeight/inSampleSize+"w:"+originalWidth/inSampleSize);
	        }      
	        options.inSampleSize = inSampleSize;    //图片宽高都为原来的1/inSampleSize   
	        options.inJustDecodeBounds = false;  
	        
	        LogUtils.log("设置缩放比例", inSampleSize+"");
	        
	        // The second decode returns pixels subsampled by inSampleSize, or null when the file
	        // cannot be decoded.
	        Bitmap bitmap = BitmapFactory.decodeFile(path, options);  
	        if (bitmap == null) {  
	            return null; 
	        }else{  
	            return bitmap;  
	        }  
	    }  

	 
	 /**
	  * Returns the resized bitmap, or null only when decoding fails. When the file on disk is over
	  * fy KB, it is rewritten as JPEG starting at quality 100; otherwise the file is left
	  * untouched.
	  */
	 public static Bitmap reSaveBitmap1(String filePath,int reqWidth ,int reqHeight,int fy) {  
		 
		 Bitmap bmp = resize(filePath, reqWidth, reqHeight);
		 if (bmp == null) {
			 return null;
		 }
		
		 File file = new File(filePath);
		 // Size is taken from the original file before any compression, in whole KB by integer
		 // division.
		 long length = file.length()/1024;
		 LogUtils.log("裁剪后图片大小", length+"KB");  
		  LogUtils.log("图片最大大小", fy+"KB");  
		 if (file.exists() && length > fy)  
		 {  
		     // The file is deleted only when it is over the limit, which is also the only case in
		     // which the loop below runs and recreates it.
		     file.delete();  
		 }
		 
		 
		 boolean b = length > fy ;
		 int i = 100;
		 while (b) {
				LogUtils.log("进行压缩", "当前压缩比例:"+i); 
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
					bmp.compress(Bitmap.CompressFormat.JPEG, i, fos);  
					fos.flush();  
					fos.close();  
					long length2 = file.length()/1024;
					LogUtils.log("当前压缩", "当前压缩后大小:"+length2+"KB"); 
					// Quality steps 100, 98, ..., 0; after the pass at 0, i becomes -2 and the
					// quality guard ends the loop, so there are at most 51 passes.
					i -= 2; 
					// Unless quality has run out, the loop stops only below fy, so a result of
					// exactly fy KB causes another pass.
					if (length2<fy || i < 0) {
						b = false;
					}
					
				} catch (IOException e) {
					e.printStackTrace();
					// An I/O failure ends the loop rather than retrying at the same quality.
					b = false;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} 
			}
		 
		 
		 return bmp;
		 	  
	}
	 /**
	  * Same shrink-and-recompress flow as reSaveBitmap1, but returns nothing, and its loop ends
	  * only when a pass writes less than fy KB.
	  */
	 public static void reSaveBitmap(String filePath,int reqWidth ,int reqHeight,int fy) {  
		 
		 Bitmap bmp = resize(filePath, reqWidth, reqHeight);
		
		 File file = new File(filePath);
		 long length = file.length()/1024;
		 LogUtils.log("裁剪后图片大小", length+"KB");  
		  LogUtils.log("图片最大大小", fy+"KB");  
		 if (file.exists() && length > fy)  
		 {  
		     file.delete();  
		 }
		 
		 
		 boolean b = length > fy ;
		 int i = 100;
		 while (b) {
				LogUtils.log("进行压缩", "当前压缩比例:"+i); 
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(file);
					bmp.compress(Bitmap.CompressFormat.JPEG, i, fos);  
					fos.flush();  
					fos.close();  
					long length2 = file.length()/1024;
					LogUtils.log("当前压缩", "当前压缩后大小:"+length2+"KB"); 
					i -= 2; 
					if (length2<fy) {
						b = false;
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
	}
	// 存储图片到指定的路径  
		public static  void saveBitmap(Bitmap bmp,String filePath) {  
			
			  
		    Log.e("TAG", "保存图片");  
		    File f = new File(filePath);  
		    // Any existing file at the path is deleted first, then recreated with the encoded
		    // image.
		    if (f.exists())  
		    {  
		        f.delete();  
		    }  
		      
		    FileOutputStream out = null;
		    try  {  
		        out = new FileOutputStream(f);  
		        // PNG is lossless, so the quality value 90 has no effect on the output.
		        bmp.compress(Bitmap.CompressFormat.PNG, 90, out);  
		        out.flush();  
		        out.close();  
		        Log.i("TAG", "已经保存");  
		    }   catch (IOException e)  
		    {  
		        e.printStackTrace();  
		    }   finally {
		        if (out != null) {
		            try {
		                out.close();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
		        }
		    }  

		}

		/**
		 * Crops the bitmap to a square of its shorter side and masks it to a circle on a
		 * transparent ARGB_8888 bitmap. For a 300x200 input, clip is 50, src is (50,0,250,200),
		 * dst and output are 200x200, and radius 100 makes the rounded rect a full circle. Tall
		 * images keep their top square rather than a centered one.
		 */
		public Bitmap toRoundBitmap(Bitmap bitmap) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			float roundPx;
			float left, top, right, bottom;
			float dst_left, dst_top, dst_right, dst_bottom;
			if (width <= height) {
				roundPx = width / 2;
				top = 0;
				bottom = width;
				left = 0;
				right = width;
				height = width;
				dst_left = 0;
				dst_top = 0;
				dst_right = width;
				dst_bottom = width;
			} else {
				roundPx = height / 2;
				// (width - height) / 2 is integer division, so an odd difference makes the source
				// square one pixel wider than dst.
				float clip = (width - height) / 2;
				left = clip;
				right = width - clip;
				top = 0;
				bottom = height;
				width = height;
				dst_left = 0;
				dst_top = 0;
				dst_right = height;
				dst_bottom = height;
			}

			Bitmap output = Bitmap.createBitmap(width,
					height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = 0xff424242;
			final Paint paint = new Paint();
			final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
			final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
			final RectF rectF = new RectF(dst);

			paint.setAntiAlias(true);

			// Clearing to fully transparent means everything outside the circle keeps zero alpha.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			// SRC_IN keeps the bitmap's pixels only where the gray circle was drawn, so the gray
			// itself never shows in the output.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, src, dst, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
			return output;
		}

}
