/*
 * Runs one update cycle at a time for the installed modules. It gathers the local versions, asks
 * VersionChecker for updates, then downloads, MD5-checks and unzips each returned module, and
 * activates it when its type is CORE. startCheckUpdate claims the checking flag and starts the
 * check on a new thread. The success callback stores the returned list in modules and hands the
 * downloads to a thread pool. Each download, on success or on an IOException, ends in
 * onModuleDone, which removes the module; once the list is empty the flag is cleared and the next
 * check may start.
 */
package com.torderix.core.module;

import com.torderix.sdk.core.dynamic.ModuleActivator;
import com.torderix.sdk.core.dynamic.module.check.CheckResult;
import com.torderix.download.FileDownloader2;
import com.torderix.module.local.LocalModule;
import com.torderix.module.local.ModulePojo;
import com.torderix.sdk.core.dynamic.report.EventReporter;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.sdk.core.dynamic.update.VersionChecker;
import com.torderix.version.manager.VersionManager;
import com.torderix.sdk.core.network.LoadError;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.FileUtil2;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.ThreadUtil;
import com.torderix.sdk.core.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 模块管理器：负责模块的检查、下载、更新和状态管理
 */
public class ModulesManager {

    /**
     * Modules still waiting for download or install in the current cycle. handleCheckResult
     * replaces it and onModuleDone shrinks it; checking is released only once it is empty.
     */
    private List<ModulePojo> modules;

    /**
     * Downloads run on this pool, up to 30 at once.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(30);

    private ModulesManagerStore store = new ModulesManagerStore();

    /**
     * Modules submitted for download, keyed by zip URL.
     */
    private Map<String, ModulePojo> downloading = new ConcurrentHashMap<>();

    /**
     * Serves as the lock for one update cycle: startCheckUpdate sets it, and only unlockCheck
     * clears it.
     */
    private final AtomicBoolean checking = new AtomicBoolean(false);


    /**
     * 下载单个模块
     */
    private void downloadModule(ModulePojo module, ModuleType moduleType) {
        // Both outcomes reach onModuleDone: an IOException calls it here, and success calls it
        // through verifyAndInstall.
        try {
            // 下载文件
            FileDownloader2.download(module.getZipUrl(), module.getVersion(), moduleType.getPath());
            // 下载成功：记录成功事件
            EventReporter.report("downloadSuccess", "info", module.getModuleId(), "下载成功!");
            // 校验并安装模块
            verifyAndInstall(module);
        } catch (IOException e) {
            e.printStackTrace();
            EventReporter.report("downloadFail", "info", module.getModuleId(), "下载失败!" + e.getMessage());
            onModuleDone(module);
        }
    }

    /**
     * 处理检查结果
     */
    private void handleCheckResult(CheckResult checkResult) {

        // Only a successful check with a valid module list starts downloads; any other outcome
        // ends the cycle with onModuleDone(null).
        if (checkResult.isSuccess()) {

            List<ModulePojo> list = checkResult.getModules();

            if (CallbackUtils.isValid(list)) {
                // The checker's list is stored as it is, and onModuleDone removes entries from it
                // later.
                modules = list;
                // 有有效模块列表，开始下载
                downloadPending();
                return;
            }
        }

        Logger2.i("-----mLock.unlock()------threadId----> isSuccessfull  " + Thread.currentThread().getId());
        onModuleDone(null);
        Logger2.i(checkResult.toString());
    }

    /**
     * 处理检查错误
     */
    private void onCheckError(LoadError error) {
        Logger2.i(">>>>>>>>>>> doCheckUpdate error " + error.toString());
        Logger2.i("-----mLock.unlock()------threadId----> error   " + Thread.currentThread().getId());
        Logger2.i(">>>>>>>>>>>  " + checking.get());
        // null removes nothing, so this releases the lock only if modules is already empty.
        onModuleDone(null);
    }

    /**
     * 验证模块完整性
     */
    private static boolean verifyModule(ModulePojo module) {

        // Valid only when the file at ModuleType.getModulePath exists and CallbackUtils.isPresent
        // accepts the module hash together with the file's computed MD5; a null module or a blank
        // path fails.
        if (CallbackUtils.isNull(module)) {
            return false;
        }
        String path = ModuleType.getModulePath(module);

        if (CallbackUtils.isBlank(path)) {
            return false;
        }

        File file = new File(path);

        if (!CallbackUtils.isNull(file) && file.exists()) {
            String md5 = FileUtil2.md5(file);
            return CallbackUtils.isPresent(module.getHash(), md5);
        }

        return false;
    }

    /**
     * Three failures, an MD5 mismatch, an unknown type and a failed unzip, are reported as
     * fileCheckFail with different hints. A successful unzip goes on to activateModule. Both paths
     * then call onModuleDone.
     */
    private static void verifyAndInstall(ModulePojo module) {
        String str;
        String hint;
        if (verifyModule(module)) {
            ModuleType type = ModuleType.fromModule(module);

            if (CallbackUtils.isNull(type)) {
                str = module.getModuleId();
                hint = "不支持的ModuleType!" + JsonUtils.toJson(module);
            }
            else {
                // Unpacks into the type's directory, under a subfolder named by the module
                // version.
                boolean ret = ZipUtil.unzip(ModuleType.getModulePath(module), Logger2.joinPath(type.getPath(), module.getVersion()));

                if (ret) {
                    activateModule(module);
                    return;
                }

                str = module.getModuleId();
                hint = "解压失败!" + JsonUtils.toJson(module);
            }
        } else {
            str = module.getModuleId();
            hint = "校验MD5值得失败!";
        }
        EventReporter.report("fileCheckFail", "info", str, hint);
        getInstance().onModuleDone(module);
    }

    /**
     * Describes the locally installed modules for VersionChecker. CORE comes from VersionManager's
     * selected version, and H5 and GENCODE come from the store. Each entry is added only when
     * CallbackUtils.isValid accepts its list.
     */
    private Map<ModuleType, List<ModulePojo>> buildModuleMap() {
        Map<ModuleType, List<ModulePojo>> map = new HashMap<>();

        ArrayList<ModulePojo> coreList = new ArrayList<>();
        coreList.add(ModuleConverter.toModulePojo(VersionManager.getInstance().getSelectedVersion()));

        if (CallbackUtils.isValid(coreList)) {
            map.put(ModuleType.CORE, coreList);
        }

        List<ModulePojo> h5List = ModuleConverter.toModulePojos(store.getModuleList(ModuleType.H5));

        if (CallbackUtils.isValid(h5List)) {
            map.put(ModuleType.H5, h5List);
        }

        List<ModulePojo> gencodeList = ModuleConverter.toModulePojos(store.getModuleList(ModuleType.GENCODE));

        if (CallbackUtils.isValid(gencodeList)) {
            map.put(ModuleType.GENCODE, gencodeList);
        }

        return map;
    }

    /**
     * 激活模块
     */
    private static void activateModule(ModulePojo module) {
        // Only CORE is handed to ModuleActivator; other types are only marked done after the
        // unzip.
        ModuleType type = ModuleType.fromModule(module);

        switch (type) {
            case CORE:
                ModuleActivator.activate(module);
                break;
        }

        getInstance().onModuleDone(module);
    }

    /**
     * 执行检查更新
     */
    private void doCheckUpdate() {
        // Runs on the thread started by startCheckUpdate. Each of the two lambdas ends the cycle
        // or continues it through onModuleDone.
        VersionChecker.check(
                "Android",               // 平台类型
                "2.0.0",                 // 应用版本
                buildModuleMap(),        // 本地模块映射
                result -> handleCheckResult(result),
                error -> onCheckError(error)
        );
    }

    /**
     * 处理模块完成
     */
    private void onModuleDone(ModulePojo module) {
        // A null module, or one not in the list, removes nothing; the remaining list is then
        // checked for emptiness.
        if (CallbackUtils.isValid(modules) && modules.contains(module)) {
            modules.remove(module);
        }

        if (!CallbackUtils.isValid(modules)) {

            // checking is cleared, through a task on ThreadUtil, only when nothing remains and a
            // check is in progress; until then startCheckUpdate refuses new checks.
            if (this.checking.get()) {
                // 所有模块处理完成，解锁检查锁
                ThreadUtil.execute(() -> unlockCheck());
                Logger2.i("-----mLock.unlock()------threadId--free-->    " + Thread.currentThread().getId());
            }
        }
    }

    private void clearModules() {
        if (CallbackUtils.isValid(modules)) {
            return;
        }
    }

    /**
     * 下载待处理模块
     */
    private void downloadPending() {
        if (CallbackUtils.isValid(modules)) {
            clearModules();

            // 遍历模块列表的副本，处理过程中会从 modules 中移除元素
            List<ModulePojo> pending = new ArrayList<>(modules);
            for (int index = 0; index < pending.size(); ++index) {
                ModulePojo module = pending.get(index);

                if (!CallbackUtils.isPresent(module)) {
                    continue;
                }

                ModuleType type = ModuleType.fromModule(module);

                // A module with no known type is finished at once, so it still counts toward
                // releasing the lock.
                if (CallbackUtils.isNull(type)) {
                    onModuleDone(module);
                }
                else {
                    downloading.put(module.getZipUrl(), module);
                    // Each module's download, verification and install run on a pool thread.
                    executor.execute(() -> downloadModule(module, type));
                }
            }
        }
    }

    public static final class InstanceHolder {
        private static final ModulesManager INSTANCE = new ModulesManager();

        public static ModulesManager get() { return INSTANCE; }
    }

    public static final ModulesManager getInstance() {
        return InstanceHolder.get();
    }

    private ModulesManager() {
        // 初始化时加载 GENCODE 和 H5 类型的本地模块
        ModulesManagerStore store = this.store;
        ModuleType H5 = ModuleType.H5;
        ModuleType GENCODE = ModuleType.GENCODE;

        store.initModules(GENCODE, H5);
    }

    private void unlockCheck() {
        checking.set(false);
        Logger2.i("-----mLock.unlock()------threadId--inner-->    " + Thread.currentThread().getId());
    }

    private void runCheckUpdate() {
        doCheckUpdate();
    }

    public List<LocalModule> getModules(ModuleType moduleType) {
        return this.store.getModuleList(moduleType);
    }

    public void startCheckUpdate() {
        // compareAndSet makes the start atomic: a second call during a running check only logs and
        // returns. The check runs on a new thread, so this returns at once.
        if (!this.checking.compareAndSet(false, true)) {
            Logger2.i("ModulesManager doCheckUpdate not finish....  ");
        }
        else {
            Logger2.i("ModulesManager doCheckUpdate  perform...  ");
            Logger2.i("-----mLock.lock()------threadId----> " + Thread.currentThread().getId());
            new Thread(() -> runCheckUpdate()).start();
        }
    }
}
