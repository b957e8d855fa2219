/*
 * Builds the CameraConfig that a scan mode needs from its ResultType: a decoded string, a boolean
 * flag, and a ResultPage that holds a result activity class, a decoded tag and a type. Callers go
 * through the shared instance and its single method, createConfig, and each call builds new
 * objects from its argument alone. Most recognition types open ScanResultActivity. The word,
 * translate, sign and flower types each name their own activity, and the QR code type names none.
 * Types handled in the default branch go to RecognitionResultActivity if they are AI types, and
 * otherwise fall back to the common configuration.
 */
package app.core.scan.camera.result.support;

import feature.host.main.app.setup.StringDecoder;

import lib.common.util.TextResolver;

import defPackage.WordScanResultActivity;
import defPackage.RecognitionResultActivity;
import defPackage.ScanResultActivity;
import defPackage.SingleResultActivity;
import defPackage.TextTranslateActivity;
import defPackage.ImageResultActivity;

import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

public final class CameraConfigFactory {

    /**
     * The class has no other fields, so every call on this instance depends only on the type
     * passed in.
     */
    public static final CameraConfigFactory instance = new CameraConfigFactory();


    /**
     * Strings are decoded again on each call rather than cached, so repeated calls for one type
     * return separate config objects. A null type makes the enum switch throw NullPointerException
     * before any case runs.
     */
    public final CameraConfig createConfig(ResultType type) {
        switch (type) {
            case TYPE_COMMON: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The ResultPage carries TYPE_COMMON because this case was asked for. The default
                // fallback below also reports TYPE_COMMON, but it does so for other types as well.
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_COMMON));
            }
            case TYPE_MULTIPLE_BODY: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_MULTIPLE_BODY));
            }
            case TYPE_CAR: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_CAR));
            }
            case TYPE_LOGO: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_LOGO));
            }
            // QR code is the only case that passes true as the flag.
            case TYPE_QR_CODE: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The page has a null activity class and an empty tag, so whatever reads this page
                // gets no result screen class for this type.
                return new CameraConfig(key1, true, new ResultPage(null, "", ResultType.TYPE_QR_CODE));
            }
            case TYPE_FRUIT: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_FRUIT));
            }
            case TYPE_VEGETABLES: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_VEGETABLES));
            }
            case TYPE_RED_WINE: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_RED_WINE));
            }
            case TYPE_FOOD: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_FOOD));
            }
            case TYPE_ANIMAL: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_ANIMAL));
            }
            case TYPE_PLANT: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag, ResultType.TYPE_PLANT));
            }
            // Flower is built like the other object types above, but its result screen is
            // SingleResultActivity rather than ScanResultActivity.
            case TYPE_FLOWER: {
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(SingleResultActivity.class, tag, ResultType.TYPE_FLOWER));
            }
            // The three word types share WordScanResultActivity. They differ only in their decoded
            // strings and in the type each page carries.
            case TYPE_WORD_NET_PHOTO: {
                String decrypt = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(decrypt, false, new ResultPage(WordScanResultActivity.class, tag, ResultType.TYPE_WORD_NET_PHOTO));
            }
            case TYPE_WORD_WRITE_PHOTO: {
                String decrypt = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(decrypt, false, new ResultPage(WordScanResultActivity.class, tag, ResultType.TYPE_WORD_WRITE_PHOTO));
            }
            case TYPE_WORD_COMMON: {
                String decrypt = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(decrypt, false, new ResultPage(WordScanResultActivity.class, tag, ResultType.TYPE_WORD_COMMON));
            }
            // Translate sends its result to TextTranslateActivity, with its own decoded strings
            // and its own type.
            case TYPE_TRANSLATE: {
                String decrypt = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(decrypt, false, new ResultPage(TextTranslateActivity.class, tag, ResultType.TYPE_TRANSLATE));
            }
            // Sign results go to ImageResultActivity.
            case TYPE_COMMON_SIGN: {
                String decrypt = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(decrypt, false, new ResultPage(ImageResultActivity.class, tag, ResultType.TYPE_COMMON_SIGN));
            }
            // This branch runs only for types without a case of their own. isAi() then splits them
            // between the recognition path and the common fallback.
            default: {
                if (type.isAi()) {
                    // AI types pick a per-type entry that is resolved together with a shared second value
                    String tag;
                    // Enum constants are singletons, so each == is an identity check. The chain is
                    // tried in order and stops at the first match, and each listed AI type gets
                    // its own decoded tag.
                    if (type == ResultType.TYPE_GANGGUAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_FANGGUAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_TUOYUANGUAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYEP_GANGJIN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_LUNKOU) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_PANKOUHENGGAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYEP_FANGMU) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYEP_YUANMU) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_ZHUZAI) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_ZIFU_HANZI) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_ZHUQIAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_NIUKOU) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_XIANGYAN_ZHENGBAO) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYEP_YAOWAN_KELI) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_BULIAOJUAN) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_HANTIAO) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (type == ResultType.TYPE_KUAICHAIJIA) {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // In the other cases a decoded string is passed to CameraConfig directly. Here
                    // the config's first argument is whatever TextResolver.resolve returns for the
                    // chosen tag, so the value depends on the resolver as well as on the decoded
                    // bytes.
                    String value = TextResolver.resolve(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Unlike the fallback below, the page keeps the specific AI type it was given,
                    // and its tag is empty.
                    return new CameraConfig(value, false, new ResultPage(RecognitionResultActivity.class, "", type));
                }
                // A non-AI type with no case of its own gets the common configuration. Its
                // ResultPage says TYPE_COMMON, so the type that was asked for is lost. For
                // example, such a type produces the same page type as a call with TYPE_COMMON.
                String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                return new CameraConfig(key1, false, new ResultPage(ScanResultActivity.class, tag1, ResultType.TYPE_COMMON));
            }
        }
    }
}
