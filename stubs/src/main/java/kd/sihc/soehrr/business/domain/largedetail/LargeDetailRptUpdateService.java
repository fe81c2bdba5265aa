/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.sihc.soehrr.business.domain.largedetail;

public class LargeDetailRptUpdateService implements ILargeDetailRptUpdateService {
}
