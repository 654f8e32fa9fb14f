package stark.common.apis.baidu;

import androidx.annotation.Keep;

/**
 * Error code for identifying some specific errors.
 */
@Keep
public interface BdErr {
    // Reach the QPS limit error.
    int QPS_REQ_LIMIT_REACHED = 18;

    // Reach the total request limit error.
    int TOTAL_REQ_LIMIT_REACHED = 19;

}
