/*
 * Byte-array helpers that slice with a bounds check, join several arrays while skipping nulls,
 * write a payload to a stream behind a big-endian length header of one to four bytes, and convert
 * between hex text and bytes. write uses union to put the header in front of the data. hex2Bin and
 * toHexString convert in opposite directions using the same nibble layout, high nibble first. The
 * only state is a constant digit table.
 */
package com.prirolia;

import java.io.IOException;
import java.io.OutputStream;

public class ByteUtil {
	
	/**
	 * Indexed by a nibble value from 0 to 15, so toHexString always emits uppercase digits.
	 */
	private static char[] HEXCHAR = new char[]{
	        '0','1','2','3','4','5','6','7',
	        '8','9','A','B','C','D','E','F'};
	
	/**
     * 获取一串字节中的一段字节
     * 超出范围时抛出异常
     * 
     */
    public static byte[] sub(byte[] bs, int first, int length) {
    	// Rejects any range that runs past the end, e.g. bs.length 10, first 8, length 3 gives 2 <
    	// 3 and throws.
    	if(bs.length - first < length) {
    		throw new RuntimeException("|> Out of byte[], bs.length=" + bs.length + ", first=" + first + ", length=" + length);
    	}
    	if(first + length > bs.length) {
    		length = bs.length - first;
    	}
        byte[] temp = new byte[length];
        System.arraycopy(bs, first, temp, 0, length);
        return temp;
    }

    /**
     * 将多个字节串拼接起来，并返回
     * 
     */
    public static byte[] union(byte[]...bs) {
    	// 计算总字节数
    	int len = 0;
    	// Null entries add nothing to the total and are skipped again in the copy loop, so
    	// union(null, data) returns a new array holding data's bytes.
    	for(byte[] b : bs) {
    		if(b != null) {
    			len += b.length;
    		}
    	}
    	
    	// 开始拼接数据
    	byte[] result = new byte[len];
    	int off = 0;
    	for(byte[] b : bs) {
    		if(b != null && b.length >= 1) {
    			System.arraycopy(b, 0, result, off, b.length);
    			off += b.length;	
    		}
    	}
    	return result;
    }
    
	/**
	 * 写入OutputStream,并打印日志
	 *
	 * @param size
	 *            长度首部的字节数，最多4
	 */
	public static void write(byte[] data, OutputStream out, int size) throws IOException {
		
		// A size of 0 or less sends data with no header. Above 4 is refused because an int length
		// has only four bytes.
		if(size > 4) {
			throw new IllegalArgumentException("|> The length header can have at most 4 bytes.");
		}
		
		byte[] sH = null;
		if(size > 0) {
			int length = data.length;
			sH = new byte[size];
			
			// 长度首部，高位在前
			int i =0;
			// Header bytes are filled most significant first at the width asked for. E.g. length
			// 300 (0x012C) with size 2 gives 0x01,0x2C, and with size 3 gives 0x00,0x01,0x2C.
			// Higher bytes beyond size are dropped.
			if(size == 4) {
				sH[i] = (byte)((length & 0xff000000) >> 24);
				i++;
			}
			if(size > 2) {
				sH[i] = (byte)((length & 0x00ff0000) >> 16);
				i++;
			}
			if(size > 1) {
				sH[i] = (byte)((length & 0x0000ff00) >> 8);
				i++;
			}
			sH[i] = (byte)(length & 0x000000ff);
		}
		// sH is still null when size <= 0, and union treats that as empty.
		byte[] temp = ByteUtil.union(sH, data);
		System.out.println("|> " + BcdUtil.bytesToHexString(temp));
		out.write(temp);
		out.flush();
	}
	
    /**
     * 将可显示字符转化为二进制
     * 例如16进制字符串 "2F611A0B" 转化为(0x2F,0x61,0x1A,0x0B)
     * <br/>
     * 从高位到低位转为二进制字节数组
     *
     */
    public static byte[] hex2Bin(String source) {
    	
    	// 首先需要打破原来的连续性，拆分成一个字节
        byte[] dest = new byte[(source.getBytes().length + 1) / 2];
  
        // Even positions fill a byte's high nibble and odd positions its low nibble, e.g. "2F"
        // gives 0x20 | 0x0F = 0x2F. An odd-length input leaves the last byte's low nibble zero.
        for (int i = 0; i < source.getBytes().length; i++){
            byte src = (byte)Math.abs(source.getBytes()[i]);
            
            // 0~9
            if (src >= 0x30 && src <= 0x39) {
            	src -= 0x30;
            }
            // A~F
            else if(src >= 0x41 && src <= 0x46) {
            	src = (byte)(src - 0x41 + 10);
            }
            // a~f
            else if(src >= 0x61 && src <= 0x66) {
            	src = (byte)(src - 0x61 + 10);
            }
            // 其它字符按0处理
            else {
            	// A non-hex character counts as 0 and raises no error.
            	src = 0;
            }
            src = (byte)(src & 0x0F);
            if (i % 2 == 0) {
            	src <<= 4;
            }
            dest[i / 2] |= src;
        }
        return dest;
    }
    
    /**
     * 将字节数组转为可显示字符
     * 从高位到低位
     *
     */
    public static String toHexString(byte[] input) {
		// hex编码后两倍长度
        StringBuilder sb = new StringBuilder(input.length * 2);
        for (int i = 0; i < input.length; i++) {
        	// 如：0xA4，高位A转为'A'，低位4转为'4'
        	sb.append(HEXCHAR[(input[i] & 0xf0) >>> 4]);
        	sb.append(HEXCHAR[input[i] & 0x0f]);
        }
        return sb.toString();
    }

}
