// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto.permission); TakePhoto is not served by any
// registry. Asked before each TakePhoto call whether its permissions allow it to run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
