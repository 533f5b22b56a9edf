/*
 * Process-wide cache of session configs, keyed by a caller-supplied string, and account results,
 * keyed by the joined user and card ids, backed by PreferenceStore. Reads look in memory first,
 * fall back to the store and cache whatever is found there. putSession and putQrResult change
 * memory only; flushAll later persists each entry whose JSON differs from the digest recorded when
 * it was loaded or last flushed, so unchanged entries are not rewritten. syncQrCodeRule copies new
 * rule data into the cached first certificate, clears the stored count and flushes. Both maps
 * share one digest map, so a session key equal to a joined key would share a digest.
 */
package com.torderix.cert.auth;

import com.torderix.sdk.core.cert.AccountInfo;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.cert.RuleResult;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.result.ResultPair;
import com.torderix.session.storage.PreferenceStore;

import app.metro.tracking.util.LogStrings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CertCache {

    /**
     * In-memory session configs; ConcurrentHashMap allows concurrent access but rejects null keys
     * and values.
     */
    private Map<String, ConfigInfo> sessionResults = new ConcurrentHashMap<>();
    /**
     * Holds the JSON text of each entry as last loaded or flushed, which the flush methods compare
     * against to skip unchanged entries.
     */
    private Map<String, String> digests = new ConcurrentHashMap<>();
    private Map<String, AccountInfo> qrResults = new ConcurrentHashMap<>();

    private CertCache() {
    }

    public static final CertCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static class InstanceHolder {

        private static final CertCache INSTANCE = new CertCache();

        public static CertCache getInstance() {
            return INSTANCE;
        }
    }

    private void loadSession(String _Key) {
        ConfigInfo sessionInfoStored = PreferenceStore.getConfigInfo(_Key);
        // When nothing is stored, memory is left untouched, so getSession then returns null.
        if (sessionInfoStored != null) {
            sessionResults.put(_Key, sessionInfoStored);
            // Recording the digest at load time means a flush straight after writes nothing for
            // this entry.
            digests.put(_Key, JsonUtils.toJson(sessionInfoStored));
        }
    }

    private AccountInfo loadQrResult(String userId, String cardId) {
        String _key = CallbackUtils.joinKey(userId, cardId);
        AccountInfo qrCodeResult = PreferenceStore.getAccountInfo(_key);
        if (CallbackUtils.isNull(qrCodeResult)) return null;
        qrResults.put(_key, qrCodeResult);
        digests.put(_key, JsonUtils.toJson(qrCodeResult));
        return qrCodeResult;
    }


    private static void logCache(String _Msg) {
        LogStrings.logInfoPair("PersistenceHelper: ", _Msg);
    }

    private void flushSessions() {
        // ConcurrentHashMap's weakly consistent iterator lets the removals below run without
        // throwing.
        for (Map.Entry<String, ConfigInfo> entry : sessionResults.entrySet()) {
            String key = entry.getKey();
            ConfigInfo sessionAuthResult = sessionResults.get(key);
            if (sessionAuthResult == null) {
                sessionResults.remove(key);
                digests.remove(key);
            } else {
                String digest = JsonUtils.toJson(sessionAuthResult);
                // The entry is unchanged since it was loaded or last flushed, so the store write
                // is skipped.
                if (CallbackUtils.isEqual(digest, digests.get(key))) {
                    continue;
                }
                digests.put(key, digest);
            }
            // Reached only for a changed entry, after its new digest has been recorded.
            PreferenceStore.putConfigInfo(key, sessionAuthResult);
        }
    }

    /**
     * Uses the same digest-driven persistence as flushSessions, applied to the account results.
     */
    private void flushQrResults() {
        for (Map.Entry<String, AccountInfo> entry : qrResults.entrySet()) {
            String key = entry.getKey();
            AccountInfo sessionAuthResult = qrResults.get(key);
            if (sessionAuthResult == null) {
                qrResults.remove(key);
                digests.remove(key);
            } else {
                String digest = JsonUtils.toJson(sessionAuthResult);
                if (CallbackUtils.isEqual(digest, digests.get(key))) {
                    continue;
                }
                digests.put(key, digest);
            }
            PreferenceStore.putAccountInfo(key, sessionAuthResult);
        }
    }

    public CertCache putSession(String _Key, ConfigInfo authResult) {
        // A key without text is ignored; a null result removes the entry from memory only, so the
        // stored copy and its digest stay in place.
        if (CallbackUtils.hasText(_Key)) {
            if (authResult != null)
                sessionResults.put(_Key, authResult);
            else
                sessionResults.remove(_Key);
        }
        return this;
    }

    public AccountInfo getQrResult(String userId, String cardId) {
        String _key = CallbackUtils.joinKey(userId, cardId);
        AccountInfo sessionAuthResult = qrResults.get(_key);
        // On a cache miss the entry is loaded from the store, which may still yield null.
        if (CallbackUtils.isNull(sessionAuthResult)) {
            return loadQrResult(userId, cardId);
        }
        return sessionAuthResult;
    }


    public ConfigInfo getSession(String _Key) {
        ConfigInfo sessionAuthResult = sessionResults.get(_Key);
        if (CallbackUtils.isNull(sessionAuthResult))
            loadSession(_Key);
        return sessionResults.get(_Key);
    }

    public void putQrResult(String userId, String cardId, AccountInfo qrCodeAuthResult) {
        String _key = CallbackUtils.joinKey(userId, cardId);
        // The entry stays in memory only until flushAll; a null result would be rejected by the
        // ConcurrentHashMap.
        qrResults.put(_key, qrCodeAuthResult);
    }

    public ResultPair<Boolean, String> syncQrCodeRule(String userId, String cardId, RuleResult ruleResult) {
        if (CallbackUtils.isNull(ruleResult)) {
            return new ResultPair<>(false, "[syncQrCodeRule] ruleResult is null");
        }
        AccountInfo _QrCodeAuthResult = getQrResult(userId, cardId);
        if (CallbackUtils.isNull(_QrCodeAuthResult)) {
            return new ResultPair<>(false, "[syncQrCodeRule] _QrCodeAuthResult is null");
        }
        // The rule config is written to the cached object before the checks below, so a later
        // failing check still leaves it changed in memory without persisting it.
        if (CallbackUtils.hasText(ruleResult.getRuleConfig()))
            _QrCodeAuthResult.setRuleConfig(ruleResult.getRuleConfig());

        if (CallbackUtils.isNotEmpty(_QrCodeAuthResult.getCertList()) && CallbackUtils.isNotEmpty(ruleResult.getRuleInfos())) {
            List<RuleResult.RuleInfo> ruleInfos = ruleResult.getRuleInfos();
            List<CertInfo> authList = _QrCodeAuthResult.getCertList();
            // Only the first rule info and the first certificate take part in the sync.
            RuleResult.RuleInfo _RuleInfo = ruleInfos.get(0);
            CertInfo _CertInfo = authList.get(0);
            if (CallbackUtils.isNull(_CertInfo)) {
                return new ResultPair<>(false, "[syncQrCodeRule] _CertInfo is null");
            }
            if (CallbackUtils.isNull(_RuleInfo)) {
                return new ResultPair<>(false, "[syncQrCodeRule] _RuleInfo is null");
            }

            if (!CallbackUtils.isEqual(_CertInfo.getServiceScope(), _RuleInfo.getServiceScope())) {
                return new ResultPair<>(false, "[syncQrCodeRule] ServiceScope is different");
            }
            // These setters change the cached object itself, which is what makes its JSON differ
            // from its digest when flushAll runs.
            _CertInfo.setRuleId(_RuleInfo.getRuleId());
            _CertInfo.setAuthExpireTime(_RuleInfo.getAuthExpireTime());
            _CertInfo.setFlags(_RuleInfo.getFlags());
            _CertInfo.setMaxCount(_RuleInfo.getMaxCount());
            _CertInfo.setRuleType(_RuleInfo.getRuleType());
            _CertInfo.setRuleVersion(_RuleInfo.getRuleVersion());
            _CertInfo.setServiceScope(_RuleInfo.getServiceScope());
            _CertInfo.setAuthTime(_RuleInfo.getAuthTime());
            _CertInfo.setOnlineSeconds(_RuleInfo.getOnlineSeconds());
            _CertInfo.setOfflineSeconds(_RuleInfo.getOfflineSeconds());
            _CertInfo.setServerTime(_RuleInfo.getServerTime());
            _CertInfo.setGraceSeconds(_RuleInfo.getGraceSeconds());
            _CertInfo.markRefreshed();

            //清除计数
            PreferenceStore.clearCompositeKey(userId, cardId);
            //保存证书信息
            flushAll();
            return new ResultPair<>(true, "[syncQrCodeRule] success!");
        }
        return new ResultPair<>(false, "[syncQrCodeRule] CertList or RuleInfos is empty!");
    }

    public String getFirstCertId(String userId, String cardId) {
        AccountInfo result = getQrResult(userId, cardId);
        // Returns the rule type of the first certificate, or empty text when there is no result or
        // no certificate.
        if (!CallbackUtils.isNull(result) && CallbackUtils.isNotEmpty(result.getCertList()))
            return result.getCertList().get(0).getRuleType();
        return "";
    }

    public void flushAll() {
        flushSessions();
        flushQrResults();
    }

    /**
     * Empties all three in-memory maps before running both store-level clears.
     */
    public void clearAll() {
        logCache("clear all cache data!!!!");
        if (digests != null)
            digests.clear();
        if (sessionResults != null)
            sessionResults.clear();
        if (qrResults != null)
            qrResults.clear();
        PreferenceStore.clearStoredData();
        PreferenceStore.clearAll();
    }

}
