package com.skt.common.utility;

/**
 * Base64Encoder
 * 입력받은 데이터를 Base64를 이용해서 인코딩할 때 사용
 * 
 */
public class Base64Encoder {

	private static final char[] alphabet;
	private static final byte[] decodeTable;
	
	static
	{
	    char[] alpha = new char[64];
	    int i=0;
	    for( char c='A'; c<='Z'; c++ ) alpha[i++] = c;
	    for( char c='a'; c<='z'; c++ ) alpha[i++] = c;
	    for( char c='0'; c<='9'; c++ ) alpha[i++] = c;
	    alpha[i++] = '+';
	    alpha[i++] = '/';
	    alphabet = alpha;
	    // decodeTable maps an ASCII char to its 6-bit value and holds -1 for chars outside the
	    // alphabet; nothing in this class reads it.
	    decodeTable = new byte[128];
	    for( i=0; i<decodeTable.length; i++ ) decodeTable[i] = -1;
	    for( i=0; i<alphabet.length; i++ ) decodeTable[alphabet[i]] = (byte)i;
	}
	
	public Base64Encoder() {}
	

	/**
	 * 주어진 data 전체를 Base64 형식으로 encoding 합니다.
	 * 
	 * @param  rawData   The data to convert
	 * @return encoded data as a character array
	 */
	public static char[] encode( final byte[] rawData )
	{
		return encode( rawData, 0, rawData.length );
	}

	/**
	 * 주어진 data 의 start 부터 len 바이트를 Base64 형식으로 encoding 합니다.
	 * 
	 * @param  data   The data to convert
	 * @param  start  시작 위치
	 * @param  len    encoding 할 바이트 수
	 * @return encoded data as a character array
	 */
	public static char[] encode(final byte[] data, final int start, final int len){
	
	   // Init variables
	   int offset = start;
	   int end = start + len;
	   // 패딩을 제외한 출력 문자 수
	   int dataLen = (len * 4 + 2) / 3;
	   // Output is padded to whole 4-char groups: len 4 gives 8 chars and dataLen 6, so the last
	   // two are '='.
	   char[] out = new char[((len + 2) / 3) * 4];
	   int i = start;
	   int index = 0;
	
	   for (i = offset; i < end; i += 3){
	 
	      // & 0xff turns signed bytes into 0-255 before shifting.
	      int i0 = data[i] & 0xff;
	 
	      int i1 = 0;
	      int i2 = 0;
	 
	 
	      // Bytes past the end in the last group count as zero.
	      if ((i + 1) < end) {
	           i1 = data[i + 1] & 0xff;
	      }
	 
	      if ((i + 2) < end) {
	           i2 = data[i + 2] & 0xff;
	      }
	      int o0 = i0 >>> 2;
	      int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
	      int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
	      int o3 = i2 & 0x3F;
	 
	      out[index++] = alphabet[o0];
	      out[index++] = alphabet[o1];
	      // Positions at or beyond dataLen get '=' instead of an alphabet char.
	      out[index] = ((index) < dataLen) ? alphabet[o2] : '=';
	      index++;
	      out[index] = ((index) < dataLen) ? alphabet[o3] : '=';
	      index++;
   }
   return out;
  }
	
}
