/*
 * Converts between bytes and hex through a shared HexCodec. decode turns a hex string into bytes,
 * encode collects the codec's output in an in-memory stream, and encodeToString turns those output
 * bytes into a String through ByteStrings. Codec failures surface as DecoderException or
 * EncoderException, with the original exception as the cause.
 */
package com.melrerex.gzmetrolite.encrypt.sm2.util.encoders;

import app.metro.tracking.util.LogStrings;

import com.melrerex.gzmetrolite.encrypt.sm2.util.ByteStrings;

import java.io.ByteArrayOutputStream;

public class HexEncoder
{
  
  private static final HexCodec encoder = new HexCodec();

  public static byte[] decode(String data)
  {
    try
    {
        // data.length() runs inside the try, so a null string also comes back as a
        // DecoderException.
        return encoder.decode(data, 0, data.length());
    }
    catch (Exception e)
    {
        throw new DecoderException(LogStrings.appendExceptionMessage(e, LogStrings.newBuilderFromString("exception decoding Hex string: ")), e);
    }
  }
  
  public static byte[] encode(byte[] data)
  {
    // Unlike decode, a null array here throws before the wrapped call is reached.
    return encode(data, 0, data.length);
  }

  public static byte[] encode(byte[] data, int off, int length)
  {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();

    try
    {
        encoder.encode(data, off, length, bOut);
    }
    catch (Exception e)
    {
        throw new EncoderException(LogStrings.appendExceptionMessage(e, LogStrings.newBuilderFromString("exception encoding Hex string: ")), e);
    }
    
    return bOut.toByteArray();
  }

  public static String encodeToString(byte[] enCodeFormat){	  
	  return encodeToString(enCodeFormat, 0, enCodeFormat.length);
  }
	  
  public static String encodeToString(byte[] enCodeFormat, int off, int length){
	  return ByteStrings.fromByteArray(encode(enCodeFormat,off, length));
  }
}
