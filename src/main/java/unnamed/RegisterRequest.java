/*
 * Builds a registration request with register type, login id, cellphone, verification code, the
 * isSecret flag, and a password that is encrypted or plain depending on that flag; the reply is
 * parsed into AccountRegisterResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.login.AccountRegisterResult;
import com.solrono.encrypt.EncryptUtils;

import java.util.Map;

class RegisterRequest extends GsonRequest<AccountRegisterResult> {
 RegisterRequest(DoctorApi api, int method, String url, Class<AccountRegisterResult> clazz, Listener<AccountRegisterResult> listener, ErrorListener errorListener, String registerType, String loginId, boolean isSecret, String cellphone, String password, String verifyCode) {
  super(method, url, clazz, listener, errorListener);
  this.api = api;
  this.registerType = registerType;
  this.loginId = loginId;
  this.isSecret = isSecret;
  this.cellphone = cellphone;
  this.password = password;
  this.verifyCode = verifyCode;
 }

 final String registerType;
 final String loginId;
 final boolean isSecret;
 final String cellphone;
 final String password;
 final String verifyCode;
 final DoctorApi api;
 @Override
 protected Map<String, String> getParams() {
  Map<String,String> params = super.getParams();
  params.put("registerType",registerType);
  params.put("loginId",loginId);
  if(isSecret){
   //  密文：仅当 loginId 与 cellphone 恰有一个存在时才传加密后的 password
   if(loginId!=null&&cellphone==null){
    params.put("password",EncryptUtils.encrypt(password));
   }else if(loginId==null&&cellphone!=null){
    params.put("password",EncryptUtils.encrypt(password));
   }
  }else{
   params.put("password",password);
  }
  // cellphone and verifyCode are put after the password step whether or not they are null.
  params.put("isSecret",isSecret+"");
  params.put("cellphone",cellphone);
  params.put("verifyCode",verifyCode);
  return params;
 }
}
