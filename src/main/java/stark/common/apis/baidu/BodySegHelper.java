package stark.common.apis.baidu;

/**
 * Helper that obtains token from baidu for calling AI services at baidu.
 */
public class BodySegHelper extends BaseBdAiApiHelper {
}
