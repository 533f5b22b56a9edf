/*
 * Keeps the candidate versions of a module in a VersionQueue, along with the latest, local and
 * selected versions; the queue is re-sorted after each addModule. init fills the queue from
 * LocalModuleRepository. The two find methods then walk the queue from a starting version and keep
 * the first version whose verify check passes as selectedVersion. Both addModule overloads raise
 * latestVersion when the new version compares higher, and a status of -1 becomes 2 once anything
 * is added.
 */
package com.torderix.version.manager;

import com.torderix.version.model.VersionPojo;
import com.torderix.module.local.ModulePojo;
import com.torderix.sdk.core.dynamic.repository.LocalModuleRepository;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.sdk.core.dynamic.version.VersionComparator;
import com.torderix.sdk.core.dynamic.version.VersionQueue;
import com.torderix.sdk.core.util.CallbackUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Singleton holding the candidate versions of a module. status is 0 before init, 1 while loading,
 * 2 when at least one version was found, and -1 when none were until a module is added. Both
 * lookup methods require 2.
 */
public class VersionManager {
    private VersionPojo localVersion;
    private VersionPojo latestVersion; //最新的version版本
    private VersionQueue<VersionPojo> versionQueue;
    private VersionPojo selectedVersion;//优先使用版本
    private Set<VersionPojo> versionSet;
    private int status;

    private VersionManager() {
        status = 0;//none
        versionSet = new HashSet<>();
        versionQueue = new VersionQueue<>();
    }

    /**
     * A null module gives null. Otherwise ModuleType turns it into a local module, and
     * LocalModuleRepository turns that into a VersionPojo.
     */
    public static VersionPojo toVersion(ModulePojo  o) {
        if(CallbackUtils.isNull(o))return null;
        return LocalModuleRepository.toVersion(ModuleType.toLocalModule(o));

    }

    /**
     * Drains the queue and adds the elements back in sorted order; a null or empty queue is left
     * as it is. The method is static synchronized, so all calls share one lock on the class.
     */
    public static synchronized void sortQueue(VersionQueue<VersionPojo> queue) {
        if(CallbackUtils.isNull(queue)||queue.isEmpty()){
            return ;
        }
        final List<VersionPojo> array = new ArrayList<>();

        while (!queue.isEmpty()){
            // peek and then poll take the same head element, so the list receives the elements in
            // the queue's own poll order.
            final VersionPojo poll = queue.peek();
            array.add(poll);
            queue.poll();
        }

        final int length=array.size();
        final VersionPojo[] sort=new VersionPojo[length];
        for (int i=0;i<length;i++) {
            sort[i]=array.get(i);
        }

        // Ordering comes from VersionPojo.compareTo. A pair whose versions cannot be compared
        // is ordered by the raw version strings.
        Arrays.sort(sort);
        // Arrays.sort is stable for objects, so versions that compare equal are added back in
        // their drained order.
        for (int i = 0; i < length; i++) {
            queue.add(sort[i]);
        }
    }

    public static final class InstanceHolder {
        private static final VersionManager INSTANCE = new VersionManager();

        public static VersionManager getInstance() {
            return INSTANCE;
        }
    }

    public static final VersionManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public int getStatus() {
        return status;
    }

    public void addModule(ModulePojo module) {
        final VersionPojo version = toVersion(module);
        if (CallbackUtils.isNull(version)) {
            return;
        }
        try {
            // When the added version compares higher than localVersion, localVersion is cleared.
            // If the comparison throws, the exception is printed and localVersion is kept.
            if (CallbackUtils.isNotNull(getLocalVersion()) && VersionComparator.compare(version.getVersion(), getLocalVersion().getVersion()) > 0) {
                setLocalVersion(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (CallbackUtils.isNull(getLatestVersion())) {
            setLatestVersion(version);
        } else {
            try {
                // If this comparison throws, latestVersion stays as it was. The other overload
                // differs, because its compareWith falls back to comparing the raw strings.
                if (VersionComparator.compare(version.getVersion(), getLatestVersion().getVersion()) > 0) {
                    setLatestVersion(version);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.versionQueue.add(version);
        sortQueue(versionQueue);
        // Only -1 changes here. Before init the status is 0, so init still runs later and adds the
        // repository versions to what is already queued. It then sets 2, because the queue is not
        // empty.
        if (status == -1) {
            status = 2;
        }
    }

    /**
     * 直接加入一个版本（加载器指定的版本），同样更新最新版本
     */
    public void addModule(VersionPojo version) {
        if (CallbackUtils.isNull(version)) {
            return;
        }
        // Leaves localVersion untouched, unlike the ModulePojo overload.
        if (CallbackUtils.isNull(getLatestVersion()) || version.compareWith(getLatestVersion()) > 0) {
            setLatestVersion(version);
        }
        this.versionQueue.add(version);
        sortQueue(versionQueue);
        if (status == -1) {
            status = 2;
        }
    }

    public void setSelectedVersion(VersionPojo selectedVersion) {
        this.selectedVersion = selectedVersion;
    }

    public void setLatestVersion(VersionPojo latestVersion) {
        this.latestVersion = latestVersion;
    }

    public VersionPojo getSelectedVersion() {
        return selectedVersion;
    }

    public void setLocalVersion(VersionPojo localVersion) {
        this.localVersion = localVersion;
    }

    public VersionPojo getLatestVersion() {
        return latestVersion;
    }

    /**
     * Throws IllegalStateException unless the status is 2. Starts at queue.next(target) and keeps
     * following next until a version verifies.
     */
    public VersionPojo findValidVersion(VersionPojo target) {

        if (getStatus() != 2) {
            throw new IllegalStateException(new StringBuilder("VersionManager status error, status: ").append(String.valueOf(getStatus())).toString());
        }
        final VersionQueue<VersionPojo> queue = versionQueue;
        VersionPojo version = null;
        try {
            version = queue.next(target);
        }catch (Exception e){
            e.getMessage();
            // If the first next call throws, any earlier selection is cleared and null is
            // returned.
            this.selectedVersion = null;
            return null;
        }
        while (true) {
            if (version == null) {//空判断(未找到相对版本)
                break;
            }
            if (version.verify()) {//hash对比
                selectedVersion = version;
                break;
            } else {
                try {
                    version = queue.next(version);
                } catch (Exception e) {
                    e.getMessage();
                    break;
                }
            }
        }
        // When no version verifies, selectedVersion is not reset, so a selection made by an
        // earlier call is returned.
        return selectedVersion;
    }

    public VersionPojo getLocalVersion() {
        return localVersion;
    }

    public VersionPojo findLatestValidVersion() {
        if (getStatus() != 2) {
            throw new IllegalStateException(new StringBuilder("VersionManager status error, status: ").append(String.valueOf(getStatus())).toString());
        }
        final VersionQueue<VersionPojo> queue = versionQueue;
        // Starts from queue.latest(), with no fallback if that call throws; otherwise the walk and
        // its result match findValidVersion.
        VersionPojo version = queue.latest();
        while (true) {
            if (version == null) {//空判断(未找到相对版本)
                break;
            }
            if (version.verify()) {//hash对比
                selectedVersion = version;
                break;
            } else {
                try {
                    version = queue.next(version);
                } catch (Exception e) {
                    e.getMessage();
                    break;
                }
            }
        }
        return selectedVersion;
    }

    /**
     * Runs only from status 0. An empty repository leaves status at -1 until addModule adds a
     * version; either is not 0, so init is not attempted again.
     */
    public void init() {
        if (status == 0) {
            status = 1;
            // The status stays 1 during this read, so another init call made meanwhile does
            // nothing.
            final ArrayList<VersionPojo> list = LocalModuleRepository.getInstance().getVersions();
            for (int i = 0; i < list.size(); i++) {
                // Versions are added in repository order without sortQueue; the queue is re-sorted
                // only by a later addModule.
                versionQueue.add(list.get(i));
            }
            status = versionQueue.isEmpty() ? -1 : 2;
        }
    }


}
