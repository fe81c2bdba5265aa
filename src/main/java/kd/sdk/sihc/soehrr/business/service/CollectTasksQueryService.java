/*
 * Resolves a collect task into its whole chain of collect tasks and the fill tasks under them.
 * Each query first reads the task's idlinks value. It then treats every collect task whose idlinks
 * starts with that value as part of the chain. The fill-task queries reuse queryAllCollectTaskIDs
 * and then select fill tasks whose solution field holds one of those ids. The two static helpers
 * hold only the entity names they wrap, so one service instance can serve any number of calls.
 */
package kd.sdk.sihc.soehrr.business.service;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.annotation.SdkPublic;

/**
 * <p> 采集任务查询服务</p>
 */
@SdkPublic
public class CollectTasksQueryService {

    private static final HRBaseServiceHelper FILLTASK_HEPLER = new HRBaseServiceHelper("soehrr_filltask");

    private static final HRBaseServiceHelper COLLECTTASK_HEPLER = new HRBaseServiceHelper("soehrr_collecttask");

    /**
     * 按采集任务id获取所有的采集任务，该采集任务会加载其后续的采集任务
     * @param collectTaskId 采集任务id
     * @return 采集任务
     */
    public DynamicObject[] queryAllCollectTasks(Long collectTaskId) {
        DynamicObject collectTask = COLLECTTASK_HEPLER.queryOne("idlinks", collectTaskId);
        String idlinks = collectTask.getString("idlinks");
        // Prefix match: an idlinks of abc selects rows whose idlinks is abc, abcd and so on, so
        // the starting task itself is part of the result.
        QFilter idlinksFilter = new QFilter("idlinks", "like", idlinks + "%");
        // Loads full objects, unlike the id-only query in queryAllCollectTaskIDs.
        return COLLECTTASK_HEPLER.loadDynamicObjectArray(new QFilter[]{idlinksFilter});
    }

    /**
     * 按采集任务id获取所有的采集任务id，该采集任务会加载其后续的采集任务
     * @param collectTaskId 采集任务id
     * @return 采集任务id列表
     */
    public List<Long> queryAllCollectTaskIDs(Long collectTaskId) {
        DynamicObject collectTask = COLLECTTASK_HEPLER.queryOne("idlinks", collectTaskId);
        String idlinks = collectTask.getString("idlinks");
        QFilter idlinksFilter = new QFilter("idlinks", "like", idlinks + "%");
        DynamicObject[] collectTasks = COLLECTTASK_HEPLER.query("id", new QFilter[]{idlinksFilter});
        return Arrays.stream(collectTasks).map(task -> task.getLong("id")).collect(Collectors.toList());
    }

    /**
     * 按采集任务id获取所有的填报任务，该采集任务会加载其后续的采集任务
     * @param collectTaskId 采集任务id
     * @return 填报任务
     */
    public DynamicObject[] queryAllFillTasks(Long collectTaskId) {
        List<Long> collectTaskIDs = this.queryAllCollectTaskIDs(collectTaskId);
        // Fill tasks are tied to collect tasks through their solution field, matched against every
        // id in the chain.
        QFilter solutionFilter = new QFilter("solution", "in", collectTaskIDs);
        return FILLTASK_HEPLER.loadDynamicObjectArray(new QFilter[]{solutionFilter});
    }

    /**
     * 按采集任务id获取所有的填报任务id，该采集任务会加载其后续的采集任务
     * @param collectTaskId 采集任务id
     * @return 填报任务id列表
     */
    public List<Long> queryAllFillTaskIDs(Long collectTaskId) {
        List<Long> collectTaskIDs = this.queryAllCollectTaskIDs(collectTaskId);
        QFilter solutionFilter = new QFilter("solution", "in", collectTaskIDs);
        // Only the id field is read, then taken from each row into the list.
        DynamicObject[] tasks = FILLTASK_HEPLER.query("id", new QFilter[]{solutionFilter});
        return Arrays.stream(tasks).map(task -> task.getLong("id")).collect(Collectors.toList());
    }
}
