/*
 * Keeps, for each module type, the list of modules found locally and the newest of them.
 * initModules loads each requested type from two places. The first is a single package in the
 * app's assets folder named after the type, and the second is each subdirectory of the type's
 * storage path; each package is described by its package.json. addModule and addModules keep every
 * list free of duplicates and sorted ascending by version, and set latestModules to the last
 * entry. Public methods are synchronized on the store.
 */
package com.torderix.core.module;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.dynamic.version.VersionComparator;
import com.torderix.module.local.LocalModule;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.go.go.AppContext;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块存储管理器：负责管理不同类型模块的加载、存储和检索
 */
public class ModulesManagerStore {
    // 最新模块映射：存储每种类型的最新版本模块
    private final Map<ModuleType, LocalModule> latestModules = new ConcurrentHashMap<>();
    // 模块列表映射：存储每种类型的所有版本模块
    private final Map<ModuleType, List<LocalModule>> moduleListMap = new ConcurrentHashMap<>();

    /**
     * Ascending by VersionComparator, so after sorting the newest version is last.
     */
    private static int compareVersions(LocalModule module1, LocalModule module2) {
        return VersionComparator.compare(module1.getVersion(), module2.getVersion());
    }

    /**
     * 加载模块信息
     *
     * @param moduleType 模块类型
     * @param data       目录下的文件列表（仅做非空检查）
     * @param rootPath   模块根路径
     * @param module     assets 下的模块目录名
     * @return 解析出的模块，参数无效时返回null
     */
    private static LocalModule loadModuleInfo(ModuleType moduleType, String[] data, String rootPath, String module) {
        // Only data's nullness is checked; its contents are never read.
        if (data == null || !CallbackUtils.isValid(new String[]{rootPath, module})) {
            return null;
        }

        // Adds a trailing slash, so "/a/h5/1.0" becomes "/a/h5/1.0/"; the module stores this
        // normalized form as its path.
        rootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";

        // assets 中的模块按目录名读取，其余从文件系统读取
        String modulePackageJsonString = VersionComparator.isAssetPath(rootPath)
                ? CallbackUtils.readAsset(CallbackUtils.concat(module, "/", "package.json"))
                : Logger2.readFile(CallbackUtils.concat(rootPath, "/", "package.json"));

        // 解析JSON为模块对象
        LocalModule localModule = JsonUtils.fromJson(modulePackageJsonString, LocalModule.class);

        // If parsing gives a module, it is given the normalized root path and the given type;
        // otherwise the result is returned as it is.
        if (CallbackUtils.isPresent(localModule)) {
            localModule.setPath(rootPath);
            localModule.setModuleType(moduleType);
        }

        return localModule;
    }

    private static final void log(String str) {
        LogStrings.logInfoPair("{ModulesManagerStore}  ", str);
    }

    /**
     * Same ordering as compareVersions: ascending by VersionComparator.
     */
    private static int compareModulesByVersion(LocalModule m1, LocalModule m2) {
        return VersionComparator.compare(m1.getVersion(), m2.getVersion());
    }

    /**
     * 扫描目录中的模块信息
     *
     * @param moduleType 模块类型
     * @param files      文件列表
     * @param rootPath   根路径
     * @return 找到的模块信息列表，参数无效时返回null
     */
    private static List<LocalModule> scanDirectory(ModuleType moduleType, String[] files, String rootPath, String module) {
        // Bad input gives null rather than an empty list; addModules returns early on a list
        // CallbackUtils.isValid rejects.
        if (files == null || CallbackUtils.isBlank(rootPath)) {
            return null;
        }

        rootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";

        List<LocalModule> modulesList = new ArrayList<>();
        // 遍历文件列表
        for (String file : files) {
            // 跳过无效文件名
            if (!CallbackUtils.isValid(file)) {
                continue;
            }

            // Each subdirectory is read as one module from its own package.json, and plain files
            // are skipped.
            File fullPathFile = new File(Logger2.joinPath(rootPath, file));
            // 加载目标子目录中的模块信息
            if (CallbackUtils.isPresent(fullPathFile) && fullPathFile.isDirectory()) {
                LocalModule list = loadModuleInfo(moduleType, fullPathFile.list(), fullPathFile.getAbsolutePath(), module);
                // loadModuleInfo can return null, so the list may hold nulls; addModules skips any
                // entry CallbackUtils.isPresent rejects.
                modulesList.add(list);
            }
        }

        return modulesList;
    }

    /**
     * The asset module is added first and the storage modules after it, so both share one sorted
     * list and latestModules ends at the newest of either.
     */
    private void loadModuleType(ModuleType moduleType) {
        if (CallbackUtils.isNull(moduleType)) {
            return;
        }
        // 加载应用内模块
        LocalModule modules = loadAssetModules(moduleType);

        addModule(moduleType, modules);

        // 加载SD卡上的模块
        List<LocalModule> sdcardModules = loadSdcardModules(moduleType);

        addModules(moduleType, sdcardModules);
    }

    /**
     * Returns at most one module, read from the assets directory named after the type. An
     * IOException leaves files empty, and the result is then null.
     */
    private static LocalModule loadAssetModules(ModuleType moduleType) {
        String[] files = new String[0];

        try {
            files = AppContext.getInstance().getApplicationContext().getAssets().list(moduleType.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (files == null || files.length == 0) {
            return null;
        }

        String rootPath = "file:///android_asset/" + moduleType.getName();

        return loadModuleInfo(moduleType, files, rootPath, moduleType.getName());
    }

    /**
     * 加载SD卡上的模块
     *
     * @param moduleType 模块类型
     */
    private static List<LocalModule> loadSdcardModules(ModuleType moduleType) {
        // Each subdirectory of the type's storage path counts as one module. The result is null
        // when the path is blank or is not a directory.
        String rootPath = moduleType.getPath();

        if (CallbackUtils.isBlank(rootPath)) {
            return null;
        }

        File file = new File(rootPath);

        if (file.exists() && file.isDirectory()) {
            String[] list = file.list();
            return scanDirectory(moduleType, list, rootPath, moduleType.getName());
        }

        return null;
    }

    /**
     * 获取指定类型的所有模块
     */
    public synchronized List<LocalModule> getModuleList(ModuleType moduleType) {
        // Returns the stored list itself, which the add methods keep sorting and extending; it is
        // null for a type that was never loaded.
        return this.moduleListMap.get(moduleType);
    }

    /**
     * 添加单个模块到指定类型列表
     */
    public synchronized void addModule(ModuleType moduleType, LocalModule module) {
        // Nothing is added if CallbackUtils.isValid rejects the type or the module.
        if (!CallbackUtils.isValid(moduleType, module)) {
            return;
        }

        List<LocalModule> modulesUnderType = this.moduleListMap.get(moduleType);

        // 初始化模块列表
        if (CallbackUtils.isNull(modulesUnderType)) {
            modulesUnderType = new ArrayList<>();
            this.moduleListMap.put(moduleType, modulesUnderType);
        }

        // 添加模块（去重, 排序）
        if (!modulesUnderType.contains(module)) {
            modulesUnderType.add(module);
            Collections.sort(modulesUnderType, (o1, o2) -> compareModulesByVersion(o1, o2));
        }

        // Refreshed even for a duplicate, so latestModules holds the list's last, highest entry.
        this.latestModules.put(moduleType, modulesUnderType.get(modulesUnderType.size() - 1));
    }

    /**
     * 批量添加模块到指定类型列表
     */
    public synchronized void addModules(ModuleType moduleType, List<LocalModule> modules) {
        if (!CallbackUtils.isValid(modules)) {
            return;
        }

        List<LocalModule> target = this.moduleListMap.get(moduleType);

        if (CallbackUtils.isNull(target)) {
            target = new ArrayList<>();
            this.moduleListMap.put(moduleType, target);
        }

        // Skips null entries and entries already present.
        for (int i = 0; i < modules.size(); ++i) {
            LocalModule module = modules.get(i);
            if (CallbackUtils.isPresent(module) && !target.contains(module)) {
                target.add(module);
            }
        }

        Collections.sort(target, (o1, o2) -> compareVersions(o1, o2));

        // target can still be empty if every incoming entry was null.
        if (target.isEmpty()) {
            return;
        }

        LocalModule module = target.get(target.size() - 1);
        // The newest module is already in target, so addModule only refreshes latestModules. The
        // nested call works because synchronized is re-entrant on this object.
        addModule(moduleType, module);
    }

    /**
     * 初始化多个模块类型的模块列表
     *
     * @param moduleTypes 需要初始化的模块类型数组
     */
    public synchronized void initModules(ModuleType... moduleTypes) {
        if (moduleTypes == null || moduleTypes.length == 0) {
            return;
        }
        
        // Each type is loaded in turn while this object's lock is held.
        for (ModuleType moduleType : moduleTypes) {
            loadModuleType(moduleType);
        }

        log("[init]  moduleListMap: " + JsonUtils.toJson(moduleListMap));
    }
}
