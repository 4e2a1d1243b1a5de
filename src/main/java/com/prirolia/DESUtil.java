package com.prirolia;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption/decryption 
 */
public final class DESUtil
{
	/**
	 * Obtain the 3DES encryption result, mode ECB mode without filling
	 * 
	 * @param key key
	 * @param src Data to encrypt
	 * @return DES encryption result
	 */
	public static byte[] tripleDESEncrypt(DESKey key, byte[] src)
	{
		byte[] dest = null;

		try
		{
			// Take the three parts of the key
			SecretKeySpec secretKeyA = new SecretKeySpec(key.getPartA(), "DES");
			SecretKeySpec secretKeyB = new SecretKeySpec(key.getPartB(), "DES");
			SecretKeySpec secretKeyC = new SecretKeySpec(key.getPartC(), "DES");

			// Cipher object, DES algorithm, ECB mode, no padding
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");

			// First use key A to encrypt the data
			cipher.init(Cipher.ENCRYPT_MODE, secretKeyA);
			dest = cipher.doFinal(src);

			// Use key B to decrypt the data
			cipher.init(Cipher.DECRYPT_MODE, secretKeyB);
			dest = cipher.doFinal(dest);

			// Use key C to encrypt the data
			cipher.init(Cipher.ENCRYPT_MODE, secretKeyC);
			dest = cipher.doFinal(dest);

		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return dest;

	}

	/**
	 * Get DES encryption results, pattern ECB, no padding
	 * 
	 * @param key Key
	 * @param offset offset
	 * @param src src
	 * @return Encryption result
	 */
	public static byte[] DESEncrypt(byte[] key, int offset, byte[] src)
	{
		byte[] dest = null;
		try
		{
			byte[] des = new byte[8];
			System.arraycopy(key, offset, des, 0, 8);

			SecretKeySpec secretKey = new SecretKeySpec(des, "DES");

			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			dest = cipher.doFinal(src);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return dest;
	}

	/**
	 * Get DES decryption results, mode ECB, No fill
	 * 
	 * @param key key
	 * @param offset offset
	 * @param src src
	 * @return Decryption result
	 */
	public static byte[] DESDecrypt(byte[] key, int offset, byte[] src)
	{
		byte[] dest = null;
		try
		{
			byte[] des = new byte[8];
			System.arraycopy(key, offset, des, 0, 8);

			SecretKeySpec secretKey = new SecretKeySpec(des, "DES");

			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			dest = cipher.doFinal(src);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return dest;
	}

	/**
	 * Obtain the 3DES decryption result, mode ECB, No fill
	 * 
	 * @param key key
	 * @param src Data to decrypt
	 * @return The result of DES decryption
	 */
	public static byte[] tripleDESDecrypt(DESKey key, byte[] src)
	{
		byte[] dest = null;

		try
		{
			SecretKeySpec secretKeyA = new SecretKeySpec(key.getPartA(), "DES");
			SecretKeySpec secretKeyB = new SecretKeySpec(key.getPartB(), "DES");
			SecretKeySpec secretKeyC = new SecretKeySpec(key.getPartC(), "DES");

			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");

			cipher.init(Cipher.DECRYPT_MODE, secretKeyA);
			dest = cipher.doFinal(src);

			cipher.init(Cipher.ENCRYPT_MODE, secretKeyB);
			dest = cipher.doFinal(dest);

			cipher.init(Cipher.DECRYPT_MODE, secretKeyC);
			dest = cipher.doFinal(dest);

		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return dest;

	}

	/**
	 * 3DES encryption CBC mode
	 * 
	 * @param key key
	 * @param input Need to encrypt
	 * @return 3DES encryption result
	 */
	public static byte[] tripleDESEncryptCBC(DESKey key, byte[] input)
	{
		// Chaining block, starts as all zeros
		byte[] block = { 0, 0, 0, 0, 0, 0, 0, 0, };

		// Initialize operation block
		byte[] dataBlock = new byte[8];

		// The number of 8-byte blocks, rounded up
		int n = (input.length + 7) / 8;

		// The returned result is 8*n bytes long
		byte[] result = new byte[8 * n];

		// input length index
		int m = 0;

		for (int i = 0; i < n; i++) 
		{
			for (int j = 0; j < 8; j++)
			{
				if (m < input.length)
				{
					dataBlock[j] = input[m];
					m++;
				}
				else
				{
					dataBlock[j] = 0;
				}

				dataBlock[j] ^= block[j];
			}

            // 3DES operation
			block = DESUtil.tripleDESEncrypt(key, dataBlock);

			// Save the operation result
			for (int j = 0; j < 8; j++)
			{
				result[i * 8 + j] = block[j];
			}
		}

		return result;

	}

	/**
	 * 3DES Decryption CBC mode, No fill
	 * 
	 * @param key Key
	 * @param input Need to decrypt
	 * @return 3DES Decryption result
	 */
	public static byte[] tripleDESDecryptCBC(DESKey key, byte[] input)
	{
		byte[] block = { 0, 0, 0, 0, 0, 0, 0, 0, };

		// storage operation block
		byte[] dataBlock = new byte[8];

		int n = input.length / 8;

		byte[] result = new byte[input.length];

		// length index
		int m = 0;

		for (int i = 0; i < n; i++) 
		{
			for (int j = 0; j < 8; j++) 
			{
				if (m < input.length)
				{
					dataBlock[j] = input[m];
					m++;
				}
				else
				{
					dataBlock[j] = 0;
				}

			}

            // 3DES Decryption operation result
			byte[] temp = DESUtil.tripleDESDecrypt(key, dataBlock);

			// dataBlock xor last block
			for (int j = 0; j < 8; j++) 
			{
				result[i * 8 + j] = (byte) (temp[j] ^ block[j]);
				block[j] = dataBlock[j];
			}

		}

		return result;

	}

}
