package com.skt.common.utility.barcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.skt.common.log.Logger;

/**
 * Renders CODE_128 barcodes into ImageViews. Generated bitmaps go into one static cache shared by
 * all calls.
 */
public class BarCode {
	

	private static MemoryCache memoryCache = new MemoryCache();
	
	/**
	 * <pre>
	 * 바코드 이미지를 비동기로 생성해 ImageView 에 표시한다.
	 * 생성한 이미지는 메모리 캐시에 보관되며, clearMemoryCache() 로 초기화할 수 있음.
	 * </pre>
	 * @param imageView
	 * @param barCodeNumber
	 */
	public static void makeBarCode(final ImageView imageView, final String barCodeNumber ) {

		Logger.verbose(">> makeBarCode()");

		// A null view or an empty number returns without starting a task, leaving the view as it
		// was.
		if (imageView == null || TextUtils.isEmpty(barCodeNumber)) {
			Logger.info("--return ImageView is Null OR BarCodeNumber is Null !!!" );
			return;
		}

		// Sizes are converted from dp and truncated, so at density 2.0 this gives 468 by 108
		// pixels.
		final int widthPixel = dpToPx(imageView.getResources(), 234.f);	//바코드 이미지의 가로사이즈.
		final int heightPixel = dpToPx(imageView.getResources(), 54.f);	//바코드 이미지의 세로사이즈.
		
		//바코드 생성 비동기로 처리하기
		new AsyncTask() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Object doInBackground(Object...params) {

				return createBarCodeBitmap( params );

			}

			@Override
			protected void onPostExecute(Object result) {

				// Runs on the UI thread. A null result from a failed encode leaves the view
				// unchanged.
				showBitmap( (Bitmap)result ) ;

			}
			
			protected Bitmap createBarCodeBitmap( Object...params ) {
				Logger.verbose(">> doInBackground()");
				Bitmap bm = null;
				// Arguments are read by position, so their order must match the execute call:
				// number, width, height.
				String BarCodeNumber = (String)params[0];
				int widthPixel = (Integer)params[1];
				int heightPixel = (Integer)params[2];
				// The cache key is the number alone, so a bitmap cached at one size is reused
				// whatever size is passed.
				Bitmap bitmap = getBitmapFromCache(BarCodeNumber);
				if (bitmap != null) {
					bm = bitmap;
				} else {
					Logger.info("++ doInBackground() 바코드 새로 생성 " );
					MultiFormatWriter codeWriter;
					codeWriter = new MultiFormatWriter(); 
					try { 
						// Encoding fails for characters Code 128 cannot hold. The exception is
						// logged and null is returned.
						BitMatrix bitMatrix = codeWriter.encode(BarCodeNumber, BarcodeFormat.CODE_128, widthPixel, heightPixel); 
						// Dimensions come from the matrix rather than the requested size, since
						// the writer may make it wider.
						int bmWidth = bitMatrix.getWidth(); 
						int bmHeight = bitMatrix.getHeight();

						//바코드 그리기
						//- Two-dimensional 데이타 구조
						//- 지정된 크기의 Matrix 공간을 생성하고, 바코드의 Bar 위치에 맞게 검은색으로 색을 변경. (공백은 하얀색)
						//- 실제 데이터는 1-D 데이터로 구성되며, 
						//- 다음 지정된 Row(x축) 크기만큼 1-D 데이터가 채워지면, 자동적으로 다음 Column(y축)의 Row에 1-D 데이터를 채우는 방식으로 2-D 데이터를 만듬.
						//- 아래로직은 2-D 데이타를 1-D 데이터로 변환하는 로직 (CPU 계산동작)
						int[] pixels = new int[bmWidth * bmHeight]; 
						for (int y1 = 0; y1 < bmHeight; y1++) { 
							// Rows are laid out one after another, so pixel (x, y) sits at y *
							// width + x. For example, (3, 2) in a 468-wide image is index 939.
							int offset = y1 * bmWidth; 
							for (int x1 = 0; x1 < bmWidth; x1++) { 
								pixels[offset + x1] = bitMatrix.get(x1, y1) ? Color.BLACK : Color.WHITE; 
							} 
						} 

						bm = Bitmap.createBitmap(bmWidth, bmHeight, 
								Bitmap.Config.ARGB_8888); 
						//1-D 데이타를 한번에 입력하는 Bitmap 이미지가 생성되고, 리턴.
						bm.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

						putBitmapInCache(BarCodeNumber, bm);

					} catch (OutOfMemoryError e) {
						Logger.error(e) ;
					} catch (Exception e) {
						Logger.error(e) ;
					}
				}
				return bm;
			}
			
			protected void showBitmap( Bitmap bitmap ) {
				if (bitmap != null) {
					Logger.verbose(">> onPostExecute ()");
					imageView.setImageBitmap(bitmap);
					// 바코드 이미지가 변경되었기 때문에, 화면다시 그리기 동작
					imageView.postInvalidate();
				}
			}
			
		}.execute(barCodeNumber,widthPixel,heightPixel);
	}
	
	/**
	 * <pre>
	 * 캐싱한 바코드 초기화 하기.
	 * 비동기로 생성중인 스레드는 초기화되지 않음.
	 * </pre>
	 */
	public static void clearMemoryCache() {
		if( memoryCache == null ) {
			Logger.info("-- clearMemoryCache() MemoryCache is null");
			return;
		}
		memoryCache.clear();
	}
	private static Bitmap getBitmapFromCache(String url) {
		Bitmap bitmap = null;
		if( memoryCache == null ) {
			memoryCache = new MemoryCache() ;
		} else {				
			bitmap = memoryCache.get(url);
		}
		return bitmap;
	}
	private static void putBitmapInCache(String url, Bitmap bitmap) {
		if( memoryCache == null ) {
			memoryCache = new MemoryCache() ;
		} 
		memoryCache.put(url, bitmap);
	}
	private static int dpToPx(Resources resource, float dp) {
		int sizeDp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp,
				resource.getDisplayMetrics()); 

		return sizeDp;
	}

}
