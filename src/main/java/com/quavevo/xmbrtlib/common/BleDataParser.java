/*
 * Reassembles length-prefixed packets that arrive in chunks, then acts on each completed packet
 * according to its first byte. onDataReceived reads a big-endian two-byte length whenever no
 * packet is pending. appendData accumulates each chunk into the shared packBuffer and calls
 * processTransaction once enough bytes are held. processTransaction replies through the listener
 * and, for some records, saves them via DataBaseManager. Because packLength, bytesUsed and
 * packBuffer persist across calls, the chunks of one packet must arrive in order, before the next
 * packet's head.
 */
package com.quavevo.xmbrtlib.common;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.database.DataBaseManager;
import com.quavevo.xmbrtlib.helpers.HexUtils;
import com.quavevo.xmbrtlib.helpers.Logger2;
import com.quavevo.xmbrtlib.helpers.PacketCodec;
import com.quavevo.xmbrtlib.listener.OnDataProcessListener;

public class BleDataParser {
    private static final String TAG = "com.quavevo.xmbrtlib.common.h";
    private OnDataProcessListener listener;
    /**
     * Expected payload size taken from the header; 0 means the next chunk is read as a new head.
     */
    private int packLength = 0;
    /**
     * Count of bytes written into packBuffer for the current packet; reset only by a head chunk or
     * an overflow.
     */
    private int bytesUsed = 0;
    private byte[] packBuffer = new byte[512];
    /**
     * Supplies the server time for replies and stores some parsed transactions.
     */
    private DataBaseManager transactionStore;

    private BleDataParser(Builder builder)
    {
        // The listener is dereferenced without null checks in processTransaction, so setListener
        // must be called before build.
        this.listener = Builder.getListener(builder);
        this.transactionStore = new DataBaseManager(XMBRTLib.getContext());
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Every flag sets intFlag, but only 0x23 and 0x21 do more; any other first byte is ignored.
     */
    private void processTransaction(byte[] originData) {
        Logger2.debug(TAG, "transProcessing begin");
        TransactionBean transResultBean = new TransactionBean();
        transResultBean.setIntFlag(originData[0]);
        switch (originData[0]) {
            case (byte) 0x23:
                byte[] encryptedResponse = PacketCodec.buildEncryptedResponse();
                Logger2.debug(TAG, "BleData 23");
                if (encryptedResponse == null) {
                    Logger2.debug(TAG, "DATA_PROCESS_ENCRYPTION_FAILED");
                    // A null from the codec is reported as error 1001 and nothing is sent.
                    this.listener.onProcessError(1001);
                    break;
                }
                this.listener.onSend(encryptedResponse);
                break;
            case (byte) 0x21:
                // The time reply is sent before parsing, so it goes out whatever transaction type
                // follows.
                this.listener.onSend(PacketCodec.buildTimeResponse(this.transactionStore.queryServerTime(), originData[1]));
                Logger2.debug(TAG, "BleData 21");
                transResultBean = PacketCodec.parseTransaction(transResultBean, originData);
                // A null transaction type would throw NullPointerException from this string
                // switch.
                switch (transResultBean.getStrTransType()) {
                    case "6A":
                        Logger2.info(TAG, "transProcessing 6A: " + transResultBean.toString());
                        // 6A and 6B are saved before the listener is notified; 6C below is only
                        // notified, not saved.
                        this.transactionStore.saveTransaction(transResultBean);
                        this.listener.onEnter(transResultBean);
                        break;
                    case "6B":
                        Logger2.info(TAG, "transProcessing 6B: " + transResultBean.toString());
                        this.transactionStore.saveTransaction(transResultBean);
                        this.listener.onExit(transResultBean);
                        break;
                    case "6C":
                        Logger2.info(TAG, "transProcessing 6C: " + transResultBean.toString());
                        this.listener.onBom(transResultBean);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies one chunk into packBuffer and processes the buffer once at least packLength payload
     * bytes are held. A head chunk clears the whole buffer, so bytes past the payload read as
     * zero.
     */
    private void appendData(byte[] data, int dataLen, boolean isHead) {
        // Zeroing the whole buffer keeps stale bytes from an earlier, longer packet out of this
        // one.
        if (isHead) {
            bytesUsed = 0;
            for (int i = 0; i < 512; i++) {
                packBuffer[i] = 0;
            }
        }
        // a head packet starts with two length bytes that are not part of the payload
        int newCount = isHead ? 2 : 0;
        // For example, with bytesUsed 500 a 20-byte continuation exceeds the 12 free bytes, so the
        // packet is dropped and the next chunk is read as a head.
        if (dataLen - newCount > packBuffer.length - bytesUsed) {
            Logger2.debug("BleData", "packet exceeds buffer m_nRecUsed=" + bytesUsed + " dataLen=" + dataLen);
            packLength = 0;
            bytesUsed = 0;
            return;
        }
        while (newCount < dataLen) {
            packBuffer[bytesUsed++] = data[newCount++];
        }
        // Completion needs at least packLength bytes; the full 512-byte buffer is passed on, not
        // only the payload.
        if (bytesUsed >= packLength) {
            Logger2.debug("BleData", "m_nRecUsed== m_nPackLen =" + bytesUsed + "m_nPackLen=" + packLength);
            // Clearing packLength makes the next onDataReceived call parse a fresh header.
            packLength = 0;
            this.processTransaction(packBuffer);
        } else {
            Logger2.debug("BleData", "m_nRecUsed<>m_nPackLen  m_nRecUsed=" + bytesUsed + "m_nPackLen=" + packLength);
        }
    }

    public void onDataReceived(byte[] data) {
        boolean isHead;
        Logger2.info(TAG, "包长度：" + data.length + "data：" + HexUtils.bytesToHex(data));
        // A zero pending length means this chunk must start a new packet.
        if (packLength == 0) {
            // A head shorter than two bytes is dropped without touching any state.
            if (data.length < 2) {
                Logger2.debug(TAG, "包头长度不足：" + data.length);
                return;
            }
            // big-endian total length in the first two bytes
            int i = data[0];
            // Masking turns negative bytes into 128..255, so header bytes 0x01 0x02 give 258 and
            // 0x80 0x00 gives 32768 rather than a negative value.
            packLength = ((i & 0xFF) << 8) + (data[1] & 0xFF);
            isHead = true;
            Logger2.debug(TAG, "包长度：" + packLength);
            // A declared length over 512 is rejected and reset, so the following chunk is again
            // treated as a head.
            if (packLength > packBuffer.length) {
                Logger2.debug(TAG, "包长度超出缓冲区：" + packLength);
                packLength = 0;
                return;
            }
        } else {
            isHead = false;
            Logger2.debug(TAG, "收剩下包长度");
        }
        this.appendData(data, data.length, isHead);
    }

    public static class Builder {
        private OnDataProcessListener listener;

        private Builder()
        {
        }

        public Builder setListener(OnDataProcessListener listener)
        {
            this.listener = listener;
            return this;
        }

        public BleDataParser build()
        {
            return new BleDataParser(this);
        }

        /**
         * Static accessor the parser constructor uses to read the builder's private listener.
         */
        private static OnDataProcessListener getListener(Builder builder)
        {
            return builder.listener;
        }
    }
}
