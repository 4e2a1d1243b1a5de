package com.prirolia;

public final class DESKey
{

	/**
	 * the length of the key.8 bytes or 16 bytes
	 */
	private int keyLength;

	/**
	 * key A (0~7 bytes)
	 */
	private byte[] partA;

	/**
	 * key B (8~15 bytes)
	 */
	private byte[] partB;

	/**
	 * key C (same as key A)
	 */
	private byte[] partC;

	/**
	 * Create DES Key
	 * @param key key
	 */
	public DESKey(byte[] key)
	{
		this.setKey(key);
	}
	
	/**
	 * Create DES Key
	 * @param key key
	 */
	public DESKey(String key)
	{
		this.setKey(ByteUtil.hex2Bin(key));
	}

	/**
	 * Create DES Key
	 * @param partA key A
	 * @param partB key B
	 */
	public DESKey(byte[] partA, byte[] partB)
	{
		this.setKey(partA, partB);
	}
	
	/**
	 * Set up key, key must be 8 bytes or 16 bytes long
	 * @param key key
	 */
	public void setKey(byte[] key)
	{
		// case 1,use the same key（A=B=C)
		if (key.length == 8)
		{
			this.partA = key;
			this.partB = key;
			this.partC = key;

			this.keyLength = 8;
		}
		// case 2,use two keys（A=C!=B)
		else if (key.length == 16)
		{
			this.partA = new byte[8];
			this.partB = new byte[8];

			System.arraycopy(key, 0, this.partA, 0, 8);
			System.arraycopy(key, 8, this.partB, 0, 8);

			this.partC = this.partA;

			this.keyLength = 16;
		}
		// error length
		else
		{
			throw new RuntimeException("Invalid Key Length");
		}

	}
	
	/**
	 * Set up key, key must be 8 bytes or 16 bytes long
	 * @param key key
	 */
	public void setKey(String key)
	{
		this.setKey(ByteUtil.hex2Bin(key));
	}

	/**
	 * Set up key, keyA and keyB must be 8 bytes long
	 * @param partA key A
	 * @param partB key B
	 */
	public void setKey(byte[] partA, byte[] partB)
	{
		if ((partA.length == 8) && (partB.length == 8))
		{
			this.partA = partA;
			this.partB = partB;
			this.partC = partA;

			this.keyLength = 16;
		}
		else
		{
			throw new RuntimeException("Error Key Length");
		}
	}

	/**
	 * Obtain key A
	 * @return key A
	 */
	public byte[] getPartA()
	{
		return partA;
	}

	/**
	 * Setup key A
	 * @param partA key A
	 */
	public void setPartA(byte[] partA)
	{
		this.partA = partA;
	}

	/**
	 * Obtain key B
	 * @return key B
	 */
	public byte[] getPartB()
	{
		return partB;
	}

	/**
	 * Set up key B
	 * @param partB key B
	 */
	public void setPartB(byte[] partB)
	{
		this.partB = partB;
	}

	/**
	 * Obtain key C
	 * @return key C
	 */
	public byte[] getPartC()
	{
		return partC;
	}

	/**
	 * Set up key C
	 * @param partC key C
	 */
	public void setPartC(byte[] partC)
	{
		this.partC = partC;
	}

	/**
	 * Obtain key length
	 * @return keyLength Key length
	 */
	public int getKeyLength()
	{
		return keyLength;
	}

	/**
	 * Set up key length
	 * @param keyLength Key length
	 */
	public void setKeyLength(int keyLength)
	{
		this.keyLength = keyLength;
	}

	public byte[] getKey()
	{
		// 8
		if (keyLength == 8)
		{
			return partA;
		}
		// 16
		else if (keyLength == 16)
		{
			byte[] key = new byte[16];

			System.arraycopy(partA, 0, key, 0, 8);
			System.arraycopy(partB, 0, key, 8, 8);

			return key;
		}

		return null;
	}

}
