/*
 * Plain bean holding a certificate's private key, public key and value strings. It is filled as
 * the nested certData object when AuthInfo parses its JSON.
 */
package com.torderix.go.go.model;

/**
 * 用户证书里的密钥数据；value 是 SM2 签名的用户标识
 */
public class CertData {
    private String privateKey;
    private String publicKey;
    private String value;

    public String getPrivateKey() { return privateKey; }
    public void setPrivateKey(String privateKey) { this.privateKey = privateKey; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
